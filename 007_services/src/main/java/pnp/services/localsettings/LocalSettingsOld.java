/*
 * Keeps column layout settings for the order manager and PayPal manager tables in one lazily
 * created instance. The instance is backed by a properties file that the NetBeans
 * InstalledFileLocator finds among this module's installed files. The constructor loads that file
 * once if it is found. Each setter joins its list with commas, puts the result under its own key
 * and writes every key back to the file, located again for each write. Each getter splits its
 * key's string back into a list, and each of the four setter and getter pairs uses a separate key.
 */
package pnp.services.localsettings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Properties;

import org.openide.modules.InstalledFileLocator;

public class LocalSettingsOld {

    private Properties keys = new Properties();
    /**
     * Set on the first getInstance call and returned by every later call.
     */
    private static LocalSettingsOld _instance;

    private LocalSettingsOld() {

        try {

            // Looks the file up by relative path among the files installed for the module with
            // this code name base, without locale variants; when it isn't found, locate returns
            // null and the settings start empty.
            File file = InstalledFileLocator.getDefault()
                    .locate("gamut.properties", "pnp.services.localsettings", false);
            if (file != null) {
                FileInputStream fis = new FileInputStream(file);
                this.keys.load(fis);
                fis.close();
            }

        } catch (IOException e) {

            // An IOException is only printed, and the instance is still created with whatever keys
            // were loaded.
            System.out.println(e);

        }

    }

    public static LocalSettingsOld getInstance() {

        if (null == _instance) {
            _instance = new LocalSettingsOld();
        }

        return _instance;
    }

    /**
     * Joins the names in list order, e.g. [Name, Date] becomes "Name,Date"; an empty list stores
     * an empty string, which the getter turns back into an empty list.
     */
    public void setOrderManagerHiddenColumns(ArrayList<String> columnList) {

        String hiddenColumnString = "";

        Iterator columnIter = columnList.iterator();

        while (columnIter.hasNext()) {

            if (hiddenColumnString.isEmpty()) {
                hiddenColumnString = (String) columnIter.next();
            } else {
                hiddenColumnString = hiddenColumnString + "," + (String) columnIter.next();
            }
        }

        // The value is set in memory before the write, so the getter returns it in this session
        // even if the file can't be written.
        this.keys.setProperty("OrderManagerColumns", hiddenColumnString);

        try {

            // The file must be found here: a null location makes the FileOutputStream constructor
            // throw NullPointerException, which the IOException handler doesn't catch.
            FileOutputStream fos = new FileOutputStream(InstalledFileLocator.getDefault()
                    .locate("gamut.properties", "pnp.services.localsettings", false));
            this.keys.store(fos, null);
            fos.close();

        } catch (IOException e) {

            System.out.println(e);

        }

    }

    /**
     * Returns an empty list when the key is missing or empty; otherwise the comma-separated pieces
     * in stored order.
     */
    public ArrayList<String> getOrderManagerHiddenColumns() {

        String hiddenColumnsString = this.keys.getProperty("OrderManagerColumns");
        ArrayList<String> columnList = new ArrayList<String>();

        if (!(null == hiddenColumnsString) && !hiddenColumnsString.isEmpty()) {

            // String.split keeps inner empty pieces but drops trailing ones, so "a,,b" gives [a, ,
            // b] while "a,b," gives [a, b].
            String[] columnArray = hiddenColumnsString.split(",");

            for (int i = 0; i < columnArray.length; i++) {
                columnList.add(columnArray[i]);
            }
        }

        return columnList;

    }

    /**
     * Widths are stored exactly as the given strings, e.g. [120, 80, 45] becomes "120,80,45"; no
     * number is parsed or checked.
     */
    public void setOrderManagerColumnWidths(ArrayList<String> columnList) {

        String orderManagerColumnWidthString = "";

        Iterator columnIter = columnList.iterator();

        while (columnIter.hasNext()) {

            if (orderManagerColumnWidthString.isEmpty()) {
                orderManagerColumnWidthString = (String) columnIter.next();
            } else {
                orderManagerColumnWidthString = orderManagerColumnWidthString + "," + (String) columnIter.next();
            }
        }

        // Written under its own key, so hidden columns and widths for the same table are kept
        // apart.
        this.keys.setProperty("OrderManagerColumnWidths", orderManagerColumnWidthString);

        try {

            FileOutputStream fos = new FileOutputStream(InstalledFileLocator.getDefault()
                    .locate("gamut.properties", "pnp.services.localsettings", false));
            this.keys.store(fos, null);
            fos.close();

        } catch (IOException e) {

            System.out.println(e);

        }

    }

    /**
     * Returns the widths as strings in stored order; callers parse them themselves.
     */
    public ArrayList<String> getOrderManagerColumnWidths() {

        String hiddenColumnsString = this.keys.getProperty("OrderManagerColumnWidths");
        ArrayList<String> columnList = new ArrayList<String>();

        if (!(null == hiddenColumnsString) && !hiddenColumnsString.isEmpty()) {

            String[] columnArray = hiddenColumnsString.split(",");

            for (int i = 0; i < columnArray.length; i++) {
                columnList.add(columnArray[i]);
            }
        }

        return columnList;

    }

    /**
     * Same joining as the order manager setter, but under the PayPal hidden-columns key.
     */
    public void setPaypalManagerHiddenColumns(ArrayList<String> columnList) {

        String hiddenColumnString = "";

        Iterator columnIter = columnList.iterator();

        while (columnIter.hasNext()) {

            if (hiddenColumnString.isEmpty()) {
                hiddenColumnString = (String) columnIter.next();
            } else {
                hiddenColumnString = hiddenColumnString + "," + (String) columnIter.next();
            }
        }

        this.keys.setProperty("PaypalManagerColumns", hiddenColumnString);

        try {

            FileOutputStream fos = new FileOutputStream(InstalledFileLocator.getDefault()
                    .locate("gamut.properties", "pnp.services.localsettings", false));
            this.keys.store(fos, null);
            fos.close();

        } catch (IOException e) {

            System.out.println(e);

        }

    }

    /**
     * Missing or empty value gives an empty list.
     */
    public ArrayList<String> getPaypalManagerHiddenColumns() {

        String hiddenColumnsString = this.keys.getProperty("PaypalManagerColumns");
        ArrayList<String> columnList = new ArrayList<String>();

        if (!(null == hiddenColumnsString) && !hiddenColumnsString.isEmpty()) {

            String[] columnArray = hiddenColumnsString.split(",");

            for (int i = 0; i < columnArray.length; i++) {
                columnList.add(columnArray[i]);
            }
        }

        return columnList;

    }

    /**
     * Same joining and write as the other setters, under the PayPal widths key.
     */
    public void setPaypalManagerColumnWidths(ArrayList<String> columnList) {

        String paypalManagerColumnWidthString = "";

        Iterator columnIter = columnList.iterator();

        while (columnIter.hasNext()) {

            if (paypalManagerColumnWidthString.isEmpty()) {
                paypalManagerColumnWidthString = (String) columnIter.next();
            } else {
                paypalManagerColumnWidthString = paypalManagerColumnWidthString + "," + (String) columnIter.next();
            }
        }

        this.keys.setProperty("PaypalManagerColumnWidths", paypalManagerColumnWidthString);

        try {

            FileOutputStream fos = new FileOutputStream(InstalledFileLocator.getDefault()
                    .locate("gamut.properties", "pnp.services.localsettings", false));
            this.keys.store(fos, null);
            fos.close();

        } catch (IOException e) {

            System.out.println(e);

        }

    }

    /**
     * Returns the PayPal widths as stored strings in order, or an empty list when none are stored.
     */
    public ArrayList<String> getPaypalManagerColumnWidths() {

        String hiddenColumnsString = this.keys.getProperty("PaypalManagerColumnWidths");
        ArrayList<String> columnList = new ArrayList<String>();

        if (!(null == hiddenColumnsString) && !hiddenColumnsString.isEmpty()) {

            String[] columnArray = hiddenColumnsString.split(",");

            for (int i = 0; i < columnArray.length; i++) {
                columnList.add(columnArray[i]);
            }
        }

        return columnList;

    }

}
