import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Flattens the AARs that copy-dependencies put in target/aars: the classes of each one's
 * classes.jar and libs/*.jar go into target/classes, its res/ into target/aar-res/NAME/res
 * (minus what API 29's framework-res can't link), its assets/ into target/aar-res/assets, and
 * its manifest package into packages.txt.
 */
public class Flatten {
    static final Pattern NEWER_API = Pattern.compile(".*-v(\\d+)(-.*)?$");
    static final Set<String> FRAMEWORK_ATTRS = frameworkAttrs();
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");

    public static void main(String[] args) throws IOException {
        Path base = Paths.get(args.length > 0 ? args[0] : "target");
        Path classes = base.resolve("classes");
        Path resRoot = base.resolve("aar-res");
        Files.createDirectories(classes);
        Files.createDirectories(resRoot);
        if (Files.exists(resRoot.resolve("packages.txt")) && Files.isDirectory(resRoot.resolve("assets"))) return;
        List<String> packages = new ArrayList<>();
        List<Path> aars = new ArrayList<>();
        try (DirectoryStream<Path> dir = Files.newDirectoryStream(base.resolve("aars"), "*.aar")) {
            dir.forEach(aars::add);
        }
        Collections.sort(aars);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            List<Path> xmlFiles = new ArrayList<>();
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry entry : Collections.list(zip.entries())) {
                    String path = entry.getName();
                    if (entry.isDirectory()) continue;
                    if (path.equals("classes.jar") || (path.startsWith("libs/") && path.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(entry)) {
                            unjar(in, classes, name);
                        }
                    } else if (path.startsWith("res/")) {
                        String folder = path.split("/")[1];
                        Matcher m = NEWER_API.matcher(folder);
                        if (m.matches() && Integer.parseInt(m.group(1)) > 29) continue;
                        Path target = resRoot.resolve(name).resolve(path);
                        Files.createDirectories(target.getParent());
                        byte[] data = zip.getInputStream(entry).readAllBytes();
                        if (path.endsWith(".xml") && !folder.startsWith("values")) {
                            data = new String(data, "UTF-8").replace("\"@id/", "\"@+id/").getBytes("UTF-8");
                        }
                        if (path.endsWith(".xml")) {
                            data = fixForAapt(new String(data, "UTF-8")).getBytes("UTF-8");
                        }
                        Files.write(target, data);
                        if (path.endsWith(".xml")) xmlFiles.add(target);
                    } else if (path.startsWith("assets/")) {
                        Path target = resRoot.resolve(path);
                        Files.createDirectories(target.getParent());
                        Files.copy(zip.getInputStream(entry), target, StandardCopyOption.REPLACE_EXISTING);
                    } else if (path.equals("AndroidManifest.xml")) {
                        Matcher m = PACKAGE.matcher(new String(zip.getInputStream(entry).readAllBytes(), "UTF-8"));
                        if (m.find()) packages.add(m.group(1));
                    }
                }
            }
            inlineMacros(xmlFiles);
        }
        Files.write(resRoot.resolve("packages.txt"), new TreeSet<>(packages));
    }

    /** The format of a local attr that stands for a newer android attribute. */
    static final String ANY_FORMAT = "reference|string|integer|boolean|color|float|dimension|fraction";

    /**
     * What aapt 1 and API 29's framework don't know: android attributes newer than API 29 (as
     * XML attributes and style items; a styleable entry becomes a local attr android_X), id tags,
     * fraction dimen tags, formats on android attributes.
     */
    static String fixForAapt(String xml) {
        Matcher m = Pattern.compile("(\\s+android:(\\w+)=\"[^\"]*\")|(\\s*<attr name=\"android:(\\w+)\"\\s*/>)"
                + "|(\\s*<item name=\"android:(\\w+)\">[^<]*</item>)").matcher(xml);
        StringBuilder kept = new StringBuilder();
        while (m.find()) {
            String attr = m.group(2) != null ? m.group(2) : m.group(4) != null ? m.group(4) : m.group(6);
            // A styleable keeps its entry for a newer attribute as a local attr of the same field
            // name (Styleable_android_X), which the libraries' classes read; no XML sets it.
            String local = m.group(4) != null ? m.group(3).replace("android:" + attr + "\"",
                    "android_" + attr + "\" format=\"" + ANY_FORMAT + "\"") : "";
            m.appendReplacement(kept, FRAMEWORK_ATTRS.contains(attr) ? Matcher.quoteReplacement(m.group()) : Matcher.quoteReplacement(local));
        }
        m.appendTail(kept);
        return kept.toString()
                .replaceAll("<id name=", "<item type=\"id\" name=")
                .replaceAll("<dimen name=\"([^\"]+)\">([0-9.]+%)</dimen>", "<item name=\"$1\" type=\"dimen\">$2</item>")
                .replaceAll("<attr format=\"[^\"]*\" name=\"android:", "<attr name=\"android:");
    }

    static Set<String> frameworkAttrs() {
        try {
            Process p = new ProcessBuilder("aapt", "dump", "resources",
                    "/usr/share/android-framework-res/framework-res.apk").start();
            Set<String> attrs = new HashSet<>();
            Matcher m = Pattern.compile("android:attr/(\\w+)").matcher(new String(p.getInputStream().readAllBytes()));
            while (m.find()) attrs.add(m.group(1));
            if (p.waitFor() != 0 || attrs.isEmpty()) throw new IllegalStateException("aapt can't read framework-res.apk");
            return attrs;
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** aapt 1 has no macro resources: each @macro/NAME becomes the macro's value. */
    static void inlineMacros(List<Path> xmlFiles) throws IOException {
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
        for (Path file : xmlFiles) {
            String xml = Files.readString(file);
            Matcher m = macro.matcher(xml);
            boolean found = false;
            while (m.find()) {
                macros.put(m.group(1), m.group(2));
                found = true;
            }
            if (found) Files.writeString(file, m.replaceAll(""));
        }
        if (macros.isEmpty()) return;
        Pattern use = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
        for (Path file : xmlFiles) {
            String xml = Files.readString(file);
            if (!xml.contains("@macro/")) continue;
            while (xml.contains("@macro/")) {
                xml = use.matcher(xml).replaceAll(r -> Matcher.quoteReplacement(macros.get(r.group(1))));
            }
            Files.writeString(file, xml);
        }
    }

    static void unjar(InputStream in, Path classes, String owner) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().equals("META-INF/MANIFEST.MF")) continue;
            Path target = classes.resolve(e.getName());
            if (Files.exists(target)) {
                if (!e.getName().endsWith(".kotlin_module")) continue;
                target = classes.resolve(e.getName().replace(".kotlin_module", "-" + owner + ".kotlin_module"));
            }
            Files.createDirectories(target.getParent());
            Files.copy(jar, target, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
