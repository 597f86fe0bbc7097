package pnp.services.datatypes.filefilters;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Shows directories and *.txt files in a file chooser.
 */
public class TextFileFilter extends FileFilter {

    @Override
    public boolean accept(File f) {
        // Directories stay visible so the user can browse into them.
        if (f.isDirectory()) return true;
        return f.getName().toLowerCase().endsWith(".txt");
    }

    @Override
    public String getDescription() {
        return "*.txt";
    }
}
