/*
 * Part of the stand-in servers (stubs/servers): the data file (JSON) that a stand-in answers
 * from, read at its start and written back after each change.
 */
package pnp.stubs;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

final class DataFile {

    private DataFile() {
    }

    /** The file's data, or null when the file holds none. */
    static <T> T read(File file, Class<T> type) throws IOException {
        return new Gson().fromJson(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8), type);
    }

    static void write(File file, Object data) throws IOException {
        Files.write(file.toPath(), new GsonBuilder().setPrettyPrinting().create().toJson(data).getBytes(StandardCharsets.UTF_8));
    }
}
