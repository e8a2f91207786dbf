package UpdateImages;

import org.junit.Test;

import java.nio.file.*;
import java.sql.*;

import static org.junit.Assert.assertEquals;

public class mainClassTest {

    private static void ficheros(boolean existen, String... nombres) throws Exception {
        for (String nombre : nombres) {
            Path path = Paths.get("/home/shopacct/public_html/storefront/" + nombre + ".jpg");
            Files.createDirectories(path.getParent());
            Files.deleteIfExists(path);
            if (existen)
                Files.createFile(path);
        }
    }

    private static String valores(Statement st, String columna, String tabla) throws Exception {
        ResultSet rs = st.executeQuery("SELECT GROUP_CONCAT(IFNULL(" + columna + ", 'NULL') ORDER BY codigo) FROM " + tabla);
        rs.next();
        return rs.getString(1);
    }

    @Test
    public void mainSetsTheImageColumnsFromTheFolder() throws Exception {
        mainClass.main(new String[0]);
        try (Connection conn = mainClass.getcon(); Statement st = conn.createStatement()) {
            String[] tablas = {"productos", "categorias", "gruposfamilias"};
            for (String tabla : tablas) {
                st.executeUpdate("DELETE FROM " + tabla);
                st.executeUpdate("INSERT INTO " + tabla + " (codigo, imagen) VALUES ('A1', NULL), ('B2', 'old')");
                ficheros(true, tabla + "/A1");
                ficheros(false, tabla + "/B2");
            }
            st.executeUpdate("UPDATE productos SET otrasimagenes = 'old'");
            ficheros(true, "productos/A1_1", "productos/A1_2", "productos/A1_4");
            ficheros(false, "productos/A1_3", "productos/B2_1");

            mainClass.main(new String[0]);

            for (String tabla : tablas)
                assertEquals(tabla + "/A1.jpg,NULL", valores(st, "imagen", tabla));
            assertEquals("productos/A1_1.jpg,productos/A1_2.jpg,NULL", valores(st, "otrasimagenes", "productos"));
        }
    }
}
