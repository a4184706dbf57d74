/*
 * Builds one aapt package command from the app manifest, the app res folder, the optional app
 * assets and the framework apk given as the second argument for -I. It then adds each unpacked
 * library's res folder in sorted order and the manifest package of each library, so that R classes
 * are also generated for those packages. The process exits with aapt's own exit code.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;

/**
 * Build helper: runs Debian's aapt over the app's res and assets and every unpacked AAR's res, writing
 * R.java for the app and for each library package, and target/resources.ap_ for Robolectric.
 * Usage: java Aapt.java <project dir> <framework-res.apk>
 */
public class Aapt {
    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args[0]), target = base.resolve("target");
        List<String> cmd = new ArrayList<>(Arrays.asList("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "-M", base.resolve("src/main/AndroidManifest.xml").toString(), "-I", args[1],
                "-J", target.resolve("generated-sources/r").toString(), "-F", target.resolve("resources.ap_").toString(),
                "-S", base.resolve("src/main/res").toString()));
        List<String> packages = new ArrayList<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        List<Path> libs = new ArrayList<>();
        // target/aar-unpacked must exist; otherwise newDirectoryStream throws NoSuchFileException
        // and aapt never runs.
        try (DirectoryStream<Path> list = Files.newDirectoryStream(target.resolve("aar-unpacked"))) {
            list.forEach(libs::add);
        }
        // A directory stream has no set order, so sorting keeps the -S order and the package list
        // the same on every run.
        Collections.sort(libs);
        for (Path lib : libs) {
            if (Files.isDirectory(lib.resolve("res"))) {
                cmd.add("-S");
                cmd.add(lib.resolve("res").toString());
            }
            Path manifest = lib.resolve("AndroidManifest.xml");
            if (Files.exists(manifest)) {
                Matcher m = pkg.matcher(new String(Files.readAllBytes(manifest), "UTF-8"));
                // find() takes the first package attribute in the manifest text, e.g.
                // package="a.b" gives a.b; a package already listed is skipped.
                if (m.find() && !packages.contains(m.group(1))) packages.add(m.group(1));
            }
        }
        if (Files.isDirectory(base.resolve("src/main/assets"))) {
            cmd.add("-A");
            cmd.add(base.resolve("src/main/assets").toString());
        }
        cmd.add("--extra-packages");
        cmd.add(String.join(":", packages));
        // aapt writes R.java under the -J directory, so that directory is created first.
        Files.createDirectories(target.resolve("generated-sources/r"));
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        System.exit(p.waitFor());
    }
}
