/*
 * Loads configuration and rewrites one column for every row of a table: actualizar reads each
 * codigo, asks a caller-supplied function for the new value and writes it back, and updateImages
 * supplies a function that looks for a code-named image file.
 */
package UpdateImages;

import java.io.*;
import java.sql.*;
import java.util.Properties;
import java.util.function.Function;

public class Tools {

    /**
     * Returns null, after printing the stack trace, when config.properties cannot be read from the
     * working directory, so callers must check for it.
     */
    public static Properties cargarConfiguracion() {

        Properties prop = new Properties();
        try (FileInputStream in = new FileInputStream("config.properties")) {
            prop.load(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
        return prop;
    }

    public static void updateImages(Connection conn, String carpeta, String tabla) throws SQLException {

        actualizar(conn, tabla, "imagen", codigo -> {
            String imagen = tabla + "/" + codigo + ".jpg";
            // The folder is prefixed by plain concatenation, so it must end with a separator; a
            // missing file yields null, which replaces any old value.
            return new File(carpeta + imagen).exists() ? imagen : null;
        });
    }

    static void actualizar(Connection conn, String tabla, String columna, Function<String, String> valor)
            throws SQLException {

        // The update is prepared once and rerun for each code while the select's result set stays
        // open on the same connection.
        try (Statement st = conn.createStatement();
             ResultSet rs = st.executeQuery("SELECT codigo FROM " + tabla);
             PreparedStatement ps = conn.prepareStatement("UPDATE " + tabla + " SET " + columna + " = ? WHERE codigo = ?")) {
            while (rs.next()) {
                // Every row is written, even when the value is null or unchanged.
                ps.setString(1, valor.apply(rs.getString("codigo")));
                ps.setString(2, rs.getString("codigo"));
                ps.executeUpdate();
            }
        }
    }
}
