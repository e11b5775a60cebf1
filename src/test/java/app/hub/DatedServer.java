package app.hub;

import static org.junit.Assert.assertTrue;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The server stand-in (stubs/server/HubServer.java) on a free port of this machine with its clock set
 * by --date, for the clock sync (HEAD /healthz). Its data folder is an empty temporary one.
 */
public final class DatedServer implements AutoCloseable {
    public final String url;
    private final Path data;
    private final Process process;

    public DatedServer(String date) throws Exception {
        this(Files.createTempDirectory("dated-server"), "--date=" + date);
    }

    /** The server stand-in on a free port with this data folder (deleted on close) and these options. */
    public DatedServer(Path data, String... options) throws Exception {
        this.data = data;
        Path repo = Paths.get(System.getProperty("user.dir"));
        List<String> command = new ArrayList<>(Arrays.asList(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
                repo.resolve("stubs/server/HubServer.java").toString(), "0", data.toString()));
        command.addAll(Arrays.asList(options));
        process = new ProcessBuilder(command).redirectErrorStream(true).start();
        BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        String line = out.readLine();
        Matcher m = Pattern.compile("(http://127\\.0\\.0\\.1:\\d+)").matcher(line == null ? "" : line);
        assertTrue("server stand-in did not start: " + line, m.find());
        url = m.group(1);
        Thread drain = new Thread(() -> {
            try {
                while (out.readLine() != null) {
                    // not needed
                }
            } catch (IOException ignored) {
                // stopped
            }
        });
        drain.setDaemon(true);
        drain.start();
    }

    /** The server's request log, one JSON line per request. */
    public List<String> requests() throws IOException {
        Path log = data.resolve("requests.log");
        return Files.exists(log) ? Files.readAllLines(log) : Collections.<String>emptyList();
    }

    public boolean askedForTime() throws IOException {
        for (String line : requests()) {
            if (line.contains("\"/healthz\"") && line.contains("\"HEAD\"")) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
        try (java.util.stream.Stream<Path> files = Files.walk(data)) {
            files.sorted(java.util.Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        }
    }
}
