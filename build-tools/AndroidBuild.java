/*
 * Turns the resolved AARs into a build's class and resource inputs. main reads the main and test
 * AAR lists, unpacks each AAR into target/aars and copies its jars into classes or test-classes,
 * and passes the main AAR folders to linkResources, which compiles their res folders and
 * src/main/res with aapt2 before one link writes resources.ap_ and the R sources. Work is cached
 * across runs: an AAR folder marked .done is not unzipped again and an existing library .flata is
 * reused, while the app resources and the R sources are rebuilt each run. The src/main paths are
 * relative, so the working directory has to be the project root.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run by Maven (exec-maven-plugin) in generate-sources, in place of the Android Gradle plugin:
 * explodes the AARs that Maven resolved (target/aars-*.txt) into the class directories, and runs aapt2 over the
 * libraries' resources and src/main/res to make target/resources.ap_ and the R classes.
 * Usage: java build-tools/AndroidBuild.java TARGET_DIR FRAMEWORK_RES_APK
 */
public class AndroidBuild {
    public static void main(String[] args) throws Exception {
        Path target = Paths.get(args[0]);
        Path framework = Paths.get(args[1]);
        Files.createDirectories(target.resolve("generated-sources/glide"));
        List<Path> mainAars = readList(target.resolve("aars-main.txt"));
        // Copied into an ArrayList because readList can return the immutable List.of(), on which
        // removeAll would throw.
        List<Path> testAars = new ArrayList<>(readList(target.resolve("aars-test.txt")));
        // AARs on both lists are treated only as main ones: main [a, b] and test [a, b, c] leave
        // test as [c], so only c goes into test-classes.
        testAars.removeAll(mainAars);
        Path exploded = target.resolve("aars");
        List<Path> resDirs = new ArrayList<>();
        // Only main AARs give resource folders to aapt2; test-only AARs give classes alone.
        for (Path aar : mainAars) resDirs.add(explode(aar, exploded, target.resolve("classes")));
        for (Path aar : testAars) explode(aar, exploded, target.resolve("test-classes"));
        linkResources(target, framework, resDirs);
    }

    static List<Path> readList(Path file) throws IOException {
        if (!Files.exists(file)) return List.of();
        String text = Files.readString(file).trim();
        if (text.isEmpty()) return List.of();
        // Split on the platform path separator, e.g. "x.aar:y.aar" on Unix gives two paths; a
        // missing or blank file gives an empty list.
        return Arrays.stream(text.split(File.pathSeparator)).map(Paths::get).collect(Collectors.toList());
    }

    /** Unzips one AAR, copies its classes into classesDir, returns its folder. */
    static Path explode(Path aar, Path exploded, Path classesDir) throws IOException {
        // The folder takes the file name without .aar, e.g. core-1.0.aar unpacks to aars/core-1.0.
        String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
        Path dir = exploded.resolve(name);
        // .done is created only after unzip returns, so an unzip that failed halfway is redone on
        // the next run instead of being taken as complete.
        if (!Files.exists(dir.resolve(".done"))) {
            unzip(aar, dir);
            Files.createFile(dir.resolve(".done"));
        }
        Files.createDirectories(classesDir);
        // Jars are unpacked into classesDir on every run, even when the AAR itself was not
        // unzipped again.
        if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classesDir);
        Path libs = dir.resolve("libs");
        if (Files.isDirectory(libs)) {
            try (Stream<Path> jars = Files.list(libs)) {
                for (Path jar : (Iterable<Path>) jars.filter(p -> p.toString().endsWith(".jar"))::iterator) {
                    unzip(jar, classesDir);
                }
            }
        }
        return dir;
    }

    static void linkResources(Path target, Path framework, List<Path> aarDirs) throws Exception {
        Path flat = target.resolve("flat");
        Files.createDirectories(flat);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("resources.ap_").toString(),
            "-I", framework.toString(), "--manifest", "src/main/AndroidManifest.xml",
            "--java", target.resolve("generated-sources/r").toString(), "--auto-add-overlay"));
        List<String> packages = new ArrayList<>();
        // Deepest dependency first, so that the app and the libraries that use others win conflicts.
        List<Path> ordered = new ArrayList<>(aarDirs);
        Collections.reverse(ordered);
        for (Path dir : ordered) {
            Path res = dir.resolve("res");
            // A folder with no regular file anywhere below it, even one with empty subfolders,
            // adds no -R input.
            if (!Files.isDirectory(res) || isEmpty(res)) continue;
            Path out = flat.resolve(dir.getFileName() + ".flata");
            // An existing .flata is reused without recompiling, keyed only by the AAR folder name.
            if (!Files.exists(out)) run(List.of("aapt2", "compile", "--dir", res.toString(), "-o", out.toString()));
            link.add("-R");
            link.add(out.toString());
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            // Each package is kept once, in the order first met.
            if (pkg != null && !packages.contains(pkg)) packages.add(pkg);
        }
        Path appRes = Paths.get("src/main/res");
        if (Files.isDirectory(appRes)) {
            Path out = flat.resolve("app.flata");
            // The app archive is deleted and recompiled on every run, so edits under src/main/res
            // reach the link.
            Files.deleteIfExists(out);
            run(List.of("aapt2", "compile", "--dir", appRes.toString(), "-o", out.toString()));
            link.add("-R");
            link.add(out.toString());
        }
        if (Files.isDirectory(Paths.get("src/main/assets"))) {
            link.add("-A");
            link.add("src/main/assets");
        }
        if (!packages.isEmpty()) {
            link.add("--extra-packages");
            // Joined with ':' as aapt2 takes them, e.g. "a.b:c.d", so R classes are also written
            // for each library package.
            link.add(String.join(":", packages));
        }
        // Cleared before the link so R sources of packages no longer linked do not stay behind.
        deleteTree(target.resolve("generated-sources/r"));
        Files.createDirectories(target.resolve("generated-sources/r"));
        run(link);
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        // Takes the first package attribute the regex finds; no manifest or no such attribute
        // gives null.
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    static boolean isEmpty(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) {
            return s.noneMatch(Files::isRegularFile);
        }
    }

    static void run(List<String> command) throws Exception {
        Process p = new ProcessBuilder(command).inheritIO().start();
        // The message keeps only the first two words, e.g. "failed: aapt2 link"; aapt2's own
        // output already went to this console through inheritIO.
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", command.subList(0, 2)));
    }

    static void unzip(Path zip, Path dest) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // Entries whose normalized path leaves dest, e.g. "../x", are skipped.
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) continue;
                if (e.isDirectory()) {
                    Files.createDirectories(out);
                } else {
                    // Parents are created here because an archive need not list its directory
                    // entries before the files in them.
                    Files.createDirectories(out.getParent());
                    // Reads only up to the end of the current entry; REPLACE_EXISTING lets a later
                    // archive overwrite a path an earlier one wrote.
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order puts each child before its parent, e.g. r/a/R.java before r/a before
            // r, so each directory is empty by the time it is deleted.
            for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(p);
        }
    }
}
