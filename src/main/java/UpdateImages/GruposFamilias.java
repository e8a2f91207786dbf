/*
 * Fills the gruposfamilias table's image column from image files found under the given folder.
 */
package UpdateImages;

import java.sql.*;

public class GruposFamilias {

    public static void updateImages(Connection conn, String carpeta) throws SQLException {

        Tools.updateImages(conn, carpeta, "gruposfamilias");
    }
}
