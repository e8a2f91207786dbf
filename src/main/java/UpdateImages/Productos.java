/*
 * Sets product image columns from files under a folder: the main image through the shared
 * per-table routine, and a comma-separated list of numbered extra images.
 */
package UpdateImages;

import java.io.File;
import java.sql.*;

public class Productos {

    public static void updateImages(Connection conn, String carpeta) throws SQLException {

        Tools.updateImages(conn, carpeta, "productos");
    }

    public static void updateOtrasImages(Connection conn, String carpeta) throws SQLException {

        // Extras are probed from _1 upward and the first gap ends the list, so with A1_1, A1_2 and
        // A1_4 present the value is productos/A1_1.jpg,productos/A1_2.jpg; with no _1 file it
        // stays null.
        Tools.actualizar(conn, "productos", "otrasimagenes", codigo -> {
            String otras = null;
            for (int i = 1; ; i++) {
                String imagen = "productos/" + codigo + "_" + i + ".jpg";
                if (!new File(carpeta + imagen).exists())
                    return otras;
                otras = otras == null ? imagen : otras + "," + imagen;
            }
        });
    }
}
