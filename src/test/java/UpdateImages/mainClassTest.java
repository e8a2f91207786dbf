/*
 * Integration test that runs the program against a live database and folder, checking that the
 * connection uses TLSv1.2 and that image columns match the files it creates.
 */
package UpdateImages;

import org.junit.Test;

import java.nio.file.*;
import java.sql.*;

import static org.junit.Assert.assertEquals;

public class mainClassTest {

    /**
     * Creates an empty .jpg file, with any missing parent folders, for each relative name under a
     * fixed folder.
     */
    private static void ficheros(String... nombres) throws Exception {
        for (String nombre : nombres) {
            Path path = Paths.get("/home/shopacct/public_html/storefront/" + nombre + ".jpg");
            Files.createDirectories(path.getParent());
            Files.write(path, new byte[0]);
        }
    }

    private static String valores(Statement st, String columna, String tabla) throws Exception {
        // Joins a column's values in codigo order with nulls spelled as NULL, so rows A1 and B2
        // read like categorias/A1.jpg,NULL.
        ResultSet rs = st.executeQuery("SELECT GROUP_CONCAT(IFNULL(" + columna + ", 'NULL') ORDER BY codigo) FROM " + tabla);
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void mainSetsTheImageColumnsFromTheFolder() throws Exception {
        mainClass.main(null);
        try (Connection conn = mainClass.getcon(); Statement st = conn.createStatement()) {
            // This status variable reports the TLS protocol negotiated for the current session.
            ResultSet rs = st.executeQuery("SHOW STATUS LIKE 'Ssl_version'");
            rs.next();
            assertEquals("TLSv1.2", rs.getString(2));
            String[] tablas = {"productos", "categorias", "gruposfamilias"};
            for (String tabla : tablas) {
                st.executeUpdate("DELETE FROM " + tabla);
                // A1 gets a file and B2 does not, so the next run must fill A1 and turn B2's old
                // value into NULL.
                st.executeUpdate("INSERT INTO " + tabla + " (codigo, imagen) VALUES ('A1', NULL), ('B2', 'old')");
                ficheros(tabla + "/A1");
            }
            st.executeUpdate("UPDATE productos SET otrasimagenes = 'old'");
            // A1_3 is left missing so only _1 and _2 are expected, and B2, with no extras, must
            // lose its old value.
            ficheros("productos/A1_1", "productos/A1_2", "productos/A1_4");

            mainClass.main(null);

            for (String tabla : tablas)
                assertEquals(tabla + "/A1.jpg,NULL", valores(st, "imagen", tabla));
            assertEquals("productos/A1_1.jpg,productos/A1_2.jpg,NULL", valores(st, "otrasimagenes", "productos"));
        }
    }
}
