/*
 * Drives the whole plugin through the Server stub: each run resets plugins/BuildToggle/config.yml,
 * feeds typed lines on System.in, captures System.out and returns the transcript. The tests
 * compare that transcript, or the plugin's log, with exact expected text. Files stay in the
 * working directory between runs, so every run rewrites or deletes config.yml first.
 */
package lgz.buildtoggle;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.logging.Logger;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class BuildToggleTest {
    /**
     * Relative to the working directory, as the JavaPlugin stub resolves
     * plugins/<name>/config.yml.
     */
    static final Path CONFIG = Path.of("plugins/BuildToggle/config.yml");
    static final Path EDIT = CONFIG.resolveSibling("edit.yml");
    static final String OFF = "build: {mode: false}";
    static final String DENY = "\u00a7cYou may not build.\n";

    // Starts on config (none if null); edit.yml, if any, replaces it before the lines.
    String run(String config, String lines, String... permissions) throws Exception {
        Files.createDirectories(EDIT.getParent());
        Files.deleteIfExists(CONFIG);
        if (config != null) {
            Files.writeString(CONFIG, config);
        }
        // The swap sits in read because the stub's Scanner first reads only after onEnable has
        // loaded and saved config, so a later /build reload sees the edited file; once moved,
        // further renames fail silently.
        System.setIn(new ByteArrayInputStream(lines.getBytes()) {
            public int read(byte[] b, int off, int len) {
                EDIT.toFile().renameTo(CONFIG.toFile());
                return super.read(b, off, len);
            }
        });
        var out = new ByteArrayOutputStream();
        // UTF-8 here and in toString keeps the § colour prefix intact.
        System.setOut(new PrintStream(out, true, "UTF-8"));
        Server.main(permissions);
        return out.toString("UTF-8");
    }

    @Test
    void enableWritesDefaultsAndWarnsOfOldVersion() throws Exception {
        var logger = Logger.getLogger("BuildToggle");
        var log = new StringBuilder();
        // The filter records each message and always returns true, so records still publish; it
        // stays on the shared logger after this test.
        logger.setFilter(record -> log.append(record.getMessage()) != null);
        run(null, "");
        assertTrue(Files.exists(CONFIG));
        run("version: 0.9", "");
        // One warning across both runs, with text after the phrase, splits into two pieces; no
        // warning gives one.
        assertEquals(2, log.toString().split("Please update").length);
    }

    @Test
    void guardsFollowPermissionsAndMode() throws Exception {
        // The deny message precedes "place cancelled" because the handler sends it during
        // callEvent and the stub prints the outcome afterwards.
        assertEquals("break allowed\n" + DENY + "place cancelled\n", run(OFF, "break\nplace\n", "buildtoggle.break"));
        assertEquals("break cancelled\nplace cancelled\n", run("build: {mode: false, sendmessage: false}", "break\nplace\n"));
        Files.writeString(EDIT, "");
        // The empty edit.yml replaces config before the first line, so /build reload leaves only
        // the bundled defaults and break, without buildtoggle.break, is allowed until the first
        // toggle.
        assertEquals("place allowed\n\u00a7eReloading...\n\u00a7aReloaded.\nbreak allowed\n\u00a7cBuilding off.\n" + DENY + "break cancelled\n\u00a7aBuilding on.\n"
                + "break allowed\n", run(OFF, "place\n/build reload\nbreak\n/build toggle\nbreak\n/build toggle\nbreak\n",
                "buildtoggle.command", "buildtoggle.toggle", "buildtoggle.reload", "buildtoggle.place"));
    }

    @Test
    void buildAnswersPanelUsageOrNoPermission() throws Exception {
        assertTrue(run(null, "/build\n", "buildtoggle.command").contains(" BuildToggle \u00a7fv1.0"));
        // Usage echoes the label as typed, /BUILD; toggle with only buildtoggle.command is
        // refused, as is bare /build in the second run, which has no permissions.
        assertEquals("\u00a7cUsage: /BUILD [toggle/reload]\n".repeat(2) + "\u00a7cNo permission.\n".repeat(2),
                run(null, "/BUILD x\n/BUILD x y\n/build toggle\n", "buildtoggle.command") + run(null, "/build\n"));
    }
}
