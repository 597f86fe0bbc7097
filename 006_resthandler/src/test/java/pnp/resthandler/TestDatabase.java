package pnp.resthandler;

import java.io.File;
import java.nio.file.Files;

import pnp.services.localsettings.LocalSettings;

/**
 * One database for all tests of this module, made by DatabaseLoader in a temporary folder: the
 * data managers are singletons that keep the connection they opened first.
 */
final class TestDatabase {

    private static File folder;

    static synchronized File open() throws Exception {
        if (folder == null) {
            folder = Files.createTempDirectory("pnpdb").toFile();
            LocalSettings.getInstance().writeProperties(LocalSettings.DATABASE, new File(folder, "pnpdb").getPath());
            DatabaseLoader.loadDatabase();
        }
        return folder;
    }
}
