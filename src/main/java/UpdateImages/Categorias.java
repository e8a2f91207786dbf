/*
 * Fills the categorias table's image column from image files found under the given folder.
 */
package UpdateImages;

import java.sql.*;

public class Categorias {

    public static void updateImages(Connection conn, String carpeta) throws SQLException {

        Tools.updateImages(conn, carpeta, "categorias");
    }
}
