import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;

/**
 * Links the app's resources with those of the flattened AARs through Debian's aapt, against
 * framework-res.apk: writes R into the app's packages and into each library's package, the
 * resource APK, and the test_config.properties that Robolectric reads in binary resource mode.
 * Arguments: project root, android-libs' target directory, this module's target directory,
 * the app's R packages separated by colons (the first one is R's own).
 */
public class LinkResources {
    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toAbsolutePath().normalize();
        Path libs = Paths.get(args[1]).toAbsolutePath().normalize();
        Path target = Paths.get(args[2]).toAbsolutePath().normalize();
        List<String> appPackages = Arrays.asList(args[3].split(":"));
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path apk = target.resolve("resources.ap_");
        Path rDir = target.resolve("generated-sources/r");
        Path assets = root.resolve("src/main/assets");

        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(),
                "-I", "/usr/share/android-framework-res/framework-res.apk",
                "-J", rDir.toString(), "-F", apk.toString(),
                "--custom-package", appPackages.get(0)));
        Set<String> extra = new TreeSet<>(appPackages.subList(1, appPackages.size()));
        extra.addAll(Files.readAllLines(libs.resolve("aar-res/packages.txt")));
        cmd.add("--extra-packages");
        cmd.add(String.join(":", extra));
        cmd.add("-S");
        cmd.add(root.resolve("src/main/res").toString());
        try (Stream<Path> dirs = Files.list(libs.resolve("aar-res"))) {
            for (Path dir : dirs.sorted().collect(Collectors.toList())) {
                if (Files.isDirectory(dir.resolve("res"))) {
                    cmd.add("-S");
                    cmd.add(dir.resolve("res").toString());
                }
            }
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        // The libraries' assets (PDFBox's font metrics and fallback font), as an APK holds them.
        if (Files.isDirectory(libs.resolve("aar-res/assets"))) {
            cmd.add("-A");
            cmd.add(libs.resolve("aar-res/assets").toString());
        }
        deleteTree(rDir);
        Files.createDirectories(rDir);
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) {
            System.err.println(out);
            throw new IllegalStateException("aapt failed");
        }
        Path config = target.resolve("classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk,
                "android_merged_assets=" + assets,
                "android_custom_package=" + appPackages.get(0)));
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> walk = Files.walk(dir)) {
            for (Path p : walk.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
