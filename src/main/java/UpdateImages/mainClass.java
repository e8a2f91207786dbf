/*
 * Runs a batch that opens one MySQL connection and updates image records for products, other
 * product images, categories and family groups under a fixed storefront folder. Connection
 * settings start as static defaults. When Tools returns a configuration, it overrides the server,
 * database and user, and picks a password by profile name. This must happen before getcon runs,
 * because getcon reads those static fields.
 */
package UpdateImages;

import com.mysql.jdbc.Driver;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Properties;

public class mainClass {

    private static String  passDb = "<DB_PASSWORD_DEFAULT>";

    private static String  servidor  = "203.0.113.10";
    private static String  baseDatos = "shopacct_store";
    private static String  userDb    = "shopacct_dev";

    private static String carpeta  = "/home/shopacct/public_html/storefront/";




    /**
     * Builds the JDBC URL from the static fields as they are at call time. On SQLException it
     * prints the trace and returns null, so callers get null rather than an exception.
     */
    public static Connection getcon() {

        Connection conn = null;

        try {
            DriverManager.registerDriver(new Driver());


             // The options set a 2.5-second connect timeout, allow up to three reconnects, and
             // require SSL over TLSv1.2.
             conn = DriverManager.getConnection("jdbc:mysql://" + servidor
                             + "/" + baseDatos +
                             "?connectTimeout=2500&autoReconnect=true&failOverReadOnly=false&maxReconnects=3" +
                             "&noAccessToProcedureBodies=true&interactiveTimeout=600000&useSSL=true&requireSSL=true&enabledTLSProtocols=TLSv1.2",
                     userDb, passDb);

        } catch (SQLException e) {

            e.printStackTrace();
        }
        return conn;
    }

    public static void main(String[] args) {

        Connection conn = null;


        try {

            Properties prop = Tools.cargarConfiguracion();

            if(prop != null) {

                System.out.println("Archivo Config...");

                // Properties.getProperty returns null for a missing key, so an absent key replaces
                // the default with null.
                servidor = prop.getProperty("servidor");
                baseDatos = prop.getProperty("basedatos");
                // the config names a password profile, not the password itself
                if (prop.getProperty("password") != null) {
                    // An unrecognised profile name leaves passDb at its default.
                    if (prop.getProperty("password").equals("wings"))
                        passDb = "<DB_PASSWORD_WINGS>";
                    if (prop.getProperty("password").equals("wingserp"))
                        passDb = "<DB_PASSWORD_DEFAULT>";
                    if (prop.getProperty("password").equals("texaco"))
                        passDb = "<DB_PASSWORD_TEXACO>";
                }

                userDb = prop.getProperty("user");

                System.out.println("Conectando a bases de datos ...");

            }

            conn = getcon();

            // The four updates share one connection and folder. An exception in any of them skips
            // the rest and jumps to the catch.
            Productos.updateImages(conn,carpeta);
            Productos.updateOtrasImages(conn,carpeta);
            Categorias.updateImages(conn,carpeta);
            GruposFamilias.updateImages(conn,carpeta);

            conn.close();

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Closes the connection when an update fails before the close above.
            if (conn != null) {
                try {
                    conn.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
