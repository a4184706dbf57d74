import java.io.*;
import java.nio.file.*;
import java.util.zip.*;

/**
 * Build helper: explodes each AAR's classes.jar and libs/*.jar into a class directory and copies its
 * res/, assets/, AndroidManifest.xml and R.txt to a folder of its own for aapt.
 * Usage: java AarUnpack.java <aar dir> <classes dir> <unpacked dir>
 */
public class AarUnpack {
    public static void main(String[] args) throws IOException {
        Path aars = Paths.get(args[0]), classes = Paths.get(args[1]), unpacked = Paths.get(args[2]);
        Files.createDirectories(classes);
        if (!Files.isDirectory(aars)) return;
        try (DirectoryStream<Path> list = Files.newDirectoryStream(aars, "*.aar")) {
            for (Path aar : list) {
                String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
                Path out = unpacked.resolve(name);
                try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar))) {
                    for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                        String n = e.getName();
                        if (e.isDirectory()) continue;
                        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                            explode(new ZipInputStream(new NonClosing(zip)), classes);
                        } else if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("AndroidManifest.xml") || n.equals("R.txt")) {
                            copy(zip, out.resolve(n));
                        }
                    }
                }
            }
        }
    }

    static void explode(ZipInputStream jar, Path classes) throws IOException {
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
            copy(jar, classes.resolve(e.getName()));
        }
    }

    static void copy(InputStream in, Path target) throws IOException {
        Files.createDirectories(target.getParent());
        Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
    }

    /** Lets a nested jar be read without closing the AAR stream around it. */
    static class NonClosing extends FilterInputStream {
        NonClosing(InputStream in) { super(in); }
        @Override public void close() { }
    }
}
