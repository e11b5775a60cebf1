package app.hub;

import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.stream.Stream;

/**
 * Test access to the head unit stand-in (stubs/su): a fresh device folder (the one su uses,
 * QUALEZA_DEVICE or target/device), files in it by their device paths, its logs and its no-root switch.
 */
public final class HeadUnit {
    public final File root;

    private HeadUnit(File root) {
        this.root = root;
    }

    /** Empties the device folder. Fails unless the su the hub runs is the stand-in. */
    public static HeadUnit fresh() throws IOException {
        String su = RootPluginManager.shell.getValue();
        assertTrue("stubs/ must be first on PATH; the hub would run " + su, su.endsWith(File.separator + "stubs" + File.separator + "su"));
        String env = System.getenv("QUALEZA_DEVICE");
        File repo = new File(su).getParentFile().getParentFile();
        File root = env != null && !env.isEmpty() ? new File(env) : new File(repo, "target/device");
        deleteTree(root.toPath());
        assertTrue(root.mkdirs());
        Files.write(new File(root, ".qualeza-device").toPath(), new byte[0]);
        return new HeadUnit(root);
    }

    private static void deleteTree(Path path) throws IOException {
        if (!Files.exists(path, java.nio.file.LinkOption.NOFOLLOW_LINKS)) {
            return;
        }
        List<Path> all;
        try (Stream<Path> walk = Files.walk(path)) {
            all = new ArrayList<>();
            walk.sorted(Comparator.reverseOrder()).forEach(all::add);
        }
        for (Path p : all) {
            Files.deleteIfExists(p);
        }
    }

    /** The file at a device path, e.g. "/data/adb/modules/qualeza_bars". */
    public File file(String devicePath) {
        return new File(root, devicePath);
    }

    public boolean exists(String devicePath) {
        return Files.exists(file(devicePath).toPath(), java.nio.file.LinkOption.NOFOLLOW_LINKS);
    }

    public HeadUnit dir(String devicePath) {
        file(devicePath).mkdirs();
        return this;
    }

    public HeadUnit write(String devicePath, String text) throws IOException {
        File f = file(devicePath);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), text.getBytes(StandardCharsets.UTF_8));
        return this;
    }

    /** A stand-in APK (a text file naming its package) at the device path. */
    public HeadUnit apk(String devicePath, String packageName, String... extraLines) throws IOException {
        StringBuilder text = new StringBuilder("package=" + packageName + "\nversionName=1.0\nversionCode=1\n");
        for (String line : extraLines) {
            text.append(line).append('\n');
        }
        return write(devicePath, text.toString());
    }

    /** An app installed as a user app (/data/app/<pkg>-1/base.apk). */
    public HeadUnit userApp(String packageName) throws IOException {
        return apk("/data/app/" + packageName + "-1/base.apk", packageName);
    }

    /** From now on su refuses every command (the head unit without root). */
    public HeadUnit noRoot() throws IOException {
        return write("/no-root", "");
    }

    /** A system property the stand-in's getprop will answer. */
    public HeadUnit prop(String key, String value) throws IOException {
        File props = file("/.stub/props");
        List<String> lines = props.exists() ? new ArrayList<>(Files.readAllLines(props.toPath())) : new ArrayList<>();
        lines.removeIf(line -> line.startsWith(key + "="));
        lines.add(key + "=" + value);
        props.getParentFile().mkdirs();
        Files.write(props.toPath(), lines);
        return this;
    }

    public String prop(String key) throws IOException {
        for (String line : lines("/.stub/props")) {
            if (line.startsWith(key + "=")) {
                return line.substring(key.length() + 1);
            }
        }
        return null;
    }

    /** The lines of a file in the device folder; none when it does not exist. */
    public List<String> lines(String devicePath) throws IOException {
        File f = file(devicePath);
        return f.exists() ? Files.readAllLines(f.toPath()) : Collections.<String>emptyList();
    }

    /** Every command su was given, in order ("denied: ..." when refused). */
    public List<String> suLog() throws IOException {
        return lines("/su.log");
    }

    /** Every call of a tool stand-in (pm, cmd, setprop, mount, date ...), in order. */
    public List<String> toolsLog() throws IOException {
        return lines("/tools.log");
    }

    /** The index of the first su command containing the text, or -1. */
    public int suIndex(String text) throws IOException {
        List<String> log = suLog();
        for (int i = 0; i < log.size(); i++) {
            if (log.get(i).contains(text)) {
                return i;
            }
        }
        return -1;
    }

    public boolean toolCalled(String text) throws IOException {
        for (String line : toolsLog()) {
            if (line.contains(text)) {
                return true;
            }
        }
        return false;
    }
}
