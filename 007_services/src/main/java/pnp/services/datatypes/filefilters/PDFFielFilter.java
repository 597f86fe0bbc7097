package pnp.services.datatypes.filefilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows directories and *.pdf files in a file chooser.
 */
public class PDFFielFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Directories stay visible so the user can browse into them.
        if (f.isDirectory()) return true;
        return f.getName().toLowerCase().endsWith(".pdf");
    }

    @Override
    public String getDescription() {
        return "*.pdf";
    }
}
