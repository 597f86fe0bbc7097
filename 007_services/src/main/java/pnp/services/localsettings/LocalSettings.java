/*
 * Keeps the application's local key-value settings in one lazily created instance. On first use it
 * loads a properties file from the working directory, and it rewrites the whole file on every
 * change. When that file can't be read, the constructor writes default database and profile
 * values, which produces a new file. A column list is kept under one key as a single comma-joined
 * string and split back on read. The instance also holds the printer job used for printing.
 */
package pnp.services.localsettings;

import java.awt.print.PrinterJob;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Properties;

public class LocalSettings {

    private Properties keys = new Properties();
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static LocalSettings _instance;
    public static final String CONFIGFILE = "config.properties";
    public static final String DATABASE = "database";
    public static final String DEFAULTDB = "pnpdb";
    public static final String PROFILE = "profile";
    public static final String DEFAULTPROFILE = "DEFAULT";
    public static final String DBPREFIX = "jdbc:h2:";
    /**
     * The user and password of every connection to the database; DatabaseLoader creates the
     * database with them.
     */
    public static final String DBUSER = "admin";
    public static final String DBPASSWORD = "DB_PASSWORD_PLACEHOLDER";
    /**
     * The label server's (Endicia) WSDL address and the requester ID sent with every request, and
     * the Stamps service's WSDL address.
     */
    public static final String ENDICIAWSDL = "EndiciaWSDL";
    public static final String ENDICIAREQUESTERID = "EndiciaRequesterID";
    public static final String STAMPSWSDL = "StampsWSDL";
    public static final String OMCOLUMNWIDTHS = "OrderManagerColumnWidths";
    public static final String OMHIDDENCOLUMNS = "OrderManagerColumns";
    
    private PrinterJob printer;

    private LocalSettings() {

        // The file name is relative, so the file is resolved against the process working
        // directory.
        try (FileInputStream in = new FileInputStream(CONFIGFILE)) {

            this.keys.load(in);

        } catch (Exception ex) {

            // no readable config file yet: write the defaults
            this.writeProperties(DATABASE, DEFAULTDB);
            // Each writeProperties call stores the whole map, so the file is written twice here;
            // when both writes succeed it holds database=pnpdb and profile=DEFAULT.
            this.writeProperties(PROFILE, DEFAULTPROFILE);

        }
        
        // Taken whether or not the settings loaded; getPrinter returns this job until setPrinter
        // replaces it.
        printer = PrinterJob.getPrinterJob();

    }

    public static LocalSettings getInstance() {

        if (null == _instance) {
            _instance = new LocalSettings();
        }

        return _instance;
    }
    
    public PrinterJob getPrinter(){
        return printer;
    }
    
    public void setPrinter(PrinterJob printer){
        this.printer = printer;
    }
    
    /**
     * Sets the value in memory first, then stores every key into the file, replacing its contents;
     * an IOException is only printed, so the new value stays in memory even when the file isn't
     * written.
     */
    public void writeProperties(String property, String value) {

        try {

            this.keys.setProperty(property, value);
            try (FileOutputStream out = new FileOutputStream(CONFIGFILE)) {
                this.keys.store(out, null);
            }

        } catch (IOException ex) {

            ex.printStackTrace();
        }
    }

    public String getPropertyValue(String property) {

        // Returns null when the key is absent.
        return this.keys.getProperty(property);
    }

    /**
     * The key's value, trimmed, or defaultValue when the key is missing or blank: how the
     * service addresses and keys fall back to the real ones.
     */
    public String getPropertyValue(String property, String defaultValue) {

        String value = getPropertyValue(property);
        return (null == value || value.trim().isEmpty()) ? defaultValue : value.trim();
    }
    
    /**
     * Joins the entries with commas in list order, e.g. [Name, Date, Total] becomes
     * "Name,Date,Total"; an empty list stores an empty string. An entry that itself contains a
     * comma comes back as several entries from getHiddenField.
     */
    public void setHiddenField(String property, ArrayList<String> columnList) {


        String hiddenColumnString = "";

        Iterator columnIter = columnList.iterator();

        while (columnIter.hasNext()) {

            if (hiddenColumnString.isEmpty()) {
                hiddenColumnString = (String) columnIter.next();
            } else {
                hiddenColumnString = hiddenColumnString + "," + (String) columnIter.next();
            }
        }

        this.writeProperties(property, hiddenColumnString);

    }
    
    /**
     * Reverses setHiddenField: a missing or empty value gives an empty list, otherwise the
     * comma-separated pieces, e.g. "Name,Date" gives [Name, Date]; String.split drops trailing
     * empty pieces, so "Name," gives [Name].
     */
    public ArrayList<String> getHiddenField(String property) {

        String hiddenColumnsString = this.getPropertyValue(property);
        ArrayList<String> columnList = new ArrayList<String>();

        if (!(null == hiddenColumnsString) && !hiddenColumnsString.isEmpty()) {

            columnList.addAll(Arrays.asList(hiddenColumnsString.split(",")));
        }

        return columnList;

    }
    

}
