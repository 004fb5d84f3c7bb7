/*
 * Prepares Android libraries and resources for a plain Maven build in one pass driven by key=value
 * arguments. main turns the dependency list into name, scope and path triples. It unpacks each AAR
 * into its own directory, redoing that only when the archive is newer than its stamp, and copies
 * the AAR's jars into the main or test class output according to scope. Resource and asset
 * directories and library package names come only from main-scope AARs and feed a single aapt run.
 * That run is skipped when a second stamp, holding the arguments and the list text, still matches
 * and no input is newer than the APK.
 */
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Android build step for a plain Maven build, run in generate-sources by exec-maven-plugin with
 * the JDK's single-file source launcher ({@code java tools/AndroidPrep.java key=value ...}).
 *
 * <ol>
 *   <li>Reads the AAR list written by {@code dependency:list} (includeTypes=aar,
 *       outputAbsoluteArtifactFilename=true): {@code group:artifact:aar[:classifier]:version:scope:/path}.
 *   <li>Unzips each AAR into {@code aars=<dir>/<group>.<artifact>/}.
 *   <li>Copies the classes of each AAR's {@code classes.jar} and {@code libs/*.jar} into
 *       {@code classes=<dir>} (compile/provided/system scope) or {@code testClasses=<dir>}
 *       (runtime/test scope), so that javac and surefire find them (Maven never puts an AAR on a
 *       class path).
 *   <li>Runs aapt over the app's res and every AAR's res ({@code --auto-add-overlay}), writing R.java
 *       for the app package and for each library package that has resources
 *       ({@code --extra-packages}), R.txt, and a resources APK (with the app's and the AARs' assets)
 *       that Robolectric loads. Skipped when nothing it reads changed since the last run.
 * </ol>
 */
public class AndroidPrep {

    public static void main(String[] args) throws Exception {
        Map<String, String> opt = new LinkedHashMap<>();
        for (String a : args) {
            // Splits at the first '=' only, so a value may contain '=': aaptExtraArgs=--x=1 gives
            // key aaptExtraArgs and value --x=1. A repeated key keeps its last value.
            int eq = a.indexOf('=');
            if (eq < 0) throw new IllegalArgumentException("expected key=value, got " + a);
            opt.put(a.substring(0, eq), a.substring(eq + 1));
        }
        long t0 = System.nanoTime();
        Path aarList = Paths.get(req(opt, "aarList"));
        Path aarsDir = Paths.get(req(opt, "aars"));
        Path classes = Paths.get(req(opt, "classes"));
        Path testClasses = Paths.get(req(opt, "testClasses"));
        Path manifest = Paths.get(req(opt, "manifest"));
        Path res = Paths.get(req(opt, "res"));
        Path assets = Paths.get(req(opt, "assets"));
        Path framework = Paths.get(req(opt, "frameworkRes"));
        Path genDir = Paths.get(req(opt, "gen"));
        Path apk = Paths.get(req(opt, "apk"));
        Path symbols = Paths.get(req(opt, "symbols"));
        String aapt = opt.getOrDefault("aapt", "aapt");

        if (!Files.isRegularFile(framework)) {
            fail("framework-res.apk not found at " + framework
                    + " (apt-get install aapt android-framework-res)");
        }

        // 1. AAR list
        List<String[]> aars = new ArrayList<>();
        // Groups are 1 group, 2 artifact, 3 optional classifier, 4 version, 5 scope and 6 path,
        // and any trailing " -- ..." is dropped. For example,
        // "com.x:lib:aar:debug:1.0:compile:/m/lib.aar" gives name com.x.lib-debug, scope compile
        // and path /m/lib.aar. Header and other non-matching lines are skipped.
        Pattern line = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar(?::([^:]+))?:([^:]+):([a-z]+):(.+?)(\\s+--.*)?$");
        for (String l : Files.readAllLines(aarList, StandardCharsets.UTF_8)) {
            Matcher m = line.matcher(l);
            if (!m.matches()) continue;
            String name = m.group(1) + "." + m.group(2) + (m.group(3) != null ? "-" + m.group(3) : "");
            aars.add(new String[] {name, m.group(5), m.group(6).trim()});
        }

        // 2./3. unzip and copy classes
        List<Path> libRes = new ArrayList<>();
        List<Path> libAssets = new ArrayList<>();
        Set<String> libPackages = new LinkedHashSet<>();
        String appPackage = packageOf(manifest);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);
        for (String[] aar : aars) {
            String name = aar[0];
            String scope = aar[1];
            Path file = Paths.get(aar[2]);
            Path dir = aarsDir.resolve(name);
            Path stamp = dir.resolve(".unpacked");
            // Re-unpacks when the stamp is missing or older than the AAR, deleting the old tree
            // first so files dropped from a new AAR do not linger. The stamp is written last, so
            // an interrupted unzip is redone on the next run.
            if (!Files.exists(stamp) || Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(file)) < 0) {
                deleteTree(dir);
                unzip(file, dir, null);
                Files.write(stamp, new byte[0]);
            }
            // Scope decides both the class destination and whether the AAR takes part in aapt.
            // Runtime and test AARs only add classes to testClasses.
            boolean main = scope.equals("compile") || scope.equals("provided") || scope.equals("system");
            Path dest = main ? classes : testClasses;
            List<Path> jars = new ArrayList<>();
            if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            if (Files.isDirectory(dir.resolve("libs"))) {
                try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                    // The libs jars are sorted, so the copy order stays the same between runs.
                    // They are copied after classes.jar, and with REPLACE_EXISTING a later jar's
                    // same-named file overwrites an earlier one.
                    jars.addAll(s.filter(p -> p.toString().endsWith(".jar")).sorted().collect(Collectors.toList()));
                }
            }
            // Skips each jar's manifest and signature files; every other entry, resources
            // included, is merged into the one directory.
            for (Path jar : jars) unzip(jar, dest, AndroidPrep::isClassPathEntry);

            if (main) {
                Path r = dir.resolve("res");
                if (Files.isDirectory(r) && !isEmptyDir(r)) libRes.add(r);
                Path a = dir.resolve("assets");
                if (Files.isDirectory(a) && !isEmptyDir(a)) libAssets.add(a);
                Path rTxt = dir.resolve("R.txt");
                // A library package goes to --extra-packages only if the AAR has a non-empty R.txt
                // and the package differs from the app's. The set drops repeats and keeps
                // dependency order.
                if (Files.isRegularFile(rTxt) && Files.size(rTxt) > 0) {
                    String pkg = packageOf(dir.resolve("AndroidManifest.xml"));
                    if (!pkg.equals(appPackage)) libPackages.add(pkg);
                }
            }
        }

        // assets of plain jars, unpacked by the build (Android's packager adds them to the APK too)
        Path jarAssets = opt.containsKey("jarAssets") ? Paths.get(opt.get("jarAssets")) : null;
        // jarAssets is optional and, like the AAR assets, is added after the app's own assets
        // directory.
        if (jarAssets != null && Files.isDirectory(jarAssets) && !isEmptyDir(jarAssets)) libAssets.add(jarAssets);

        long tUnpack = System.nanoTime();

        // 4. aapt, unless nothing it reads changed since the last run
        Path stamp = symbols.resolve("aapt.stamp");
        // The key changes whenever any argument or any line of the AAR list changes, such as a
        // version or scope. The newest time catches edits inside the manifest, res, assets,
        // framework, jar assets or AAR files.
        String key = String.join("\n", args) + "\n" + String.join("\n", Files.readAllLines(aarList, StandardCharsets.UTF_8));
        long newest = Math.max(newestMtime(manifest), Math.max(newestMtime(res), Math.max(newestMtime(assets), newestMtime(framework))));
        if (jarAssets != null) newest = Math.max(newest, newestMtime(jarAssets));
        for (String[] aar : aars) newest = Math.max(newest, newestMtime(Paths.get(aar[2])));
        // Skipping needs the stamp, the APK and genDir to exist, the key to match, and the APK to
        // be at least as new as every input.
        if (Files.isRegularFile(stamp) && Files.isRegularFile(apk) && Files.isDirectory(genDir)
                && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(key)
                && Files.getLastModifiedTime(apk).toMillis() >= newest) {
            System.out.printf("[AndroidPrep] %d AARs unpacked in %d ms; aapt outputs are up to date%n",
                    aars.size(), (tUnpack - t0) / 1_000_000);
            return;
        }
        // Removing the stamp first means a failed aapt run leaves none, so the next run retries.
        // Emptying genDir removes the R.java of packages that are no longer listed.
        Files.deleteIfExists(stamp);
        deleteTree(genDir);
        Files.createDirectories(genDir);
        Files.createDirectories(symbols);
        Files.createDirectories(apk.getParent());
        List<String> cmd = new ArrayList<>();
        cmd.add(aapt);
        cmd.add("package");
        // -m writes each R.java under a directory per package inside -J. --auto-add-overlay lets
        // later -S directories add resources the app lacks, not only override existing ones.
        cmd.add("-f");
        cmd.add("-m");
        cmd.add("--auto-add-overlay");
        cmd.add("-M");
        cmd.add(manifest.toString());
        cmd.add("-I");
        cmd.add(framework.toString());
        cmd.add("-S");
        // The app's res is the first -S, and aapt gives the first match precedence, so app
        // resources win over library ones with the same name.
        cmd.add(res.toString());
        for (Path r : libRes) {
            cmd.add("-S");
            cmd.add(r.toString());
        }
        if (Files.isDirectory(assets)) {
            cmd.add("-A");
            cmd.add(assets.toString());
        }
        for (Path a : libAssets) { // aapt: the first -A that has a file wins
            cmd.add("-A");
            cmd.add(a.toString());
        }
        if (!libPackages.isEmpty()) {
            cmd.add("--extra-packages");
            // Joined with ':' as aapt expects; for example, com.a:com.b makes aapt write one more
            // R.java for each of the two packages.
            cmd.add(String.join(":", libPackages));
        }
        cmd.add("-J");
        cmd.add(genDir.toString());
        cmd.add("--output-text-symbols");
        cmd.add(symbols.toString());
        cmd.add("-F");
        cmd.add(apk.toString());
        String extra = opt.get("aaptExtraArgs");
        if (extra != null && !extra.trim().isEmpty()) {
            // Extra arguments are split on whitespace and appended last, so a single argument
            // cannot contain spaces.
            for (String e : extra.trim().split("\\s+")) cmd.add(e);
        }
        // Output and errors are merged and read completely before waitFor. They are printed
        // together with the command only on failure, or when verbose=true.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        if (rc != 0) {
            System.err.println(String.join(" ", cmd));
            System.err.println(out);
            fail("aapt failed with exit code " + rc);
        }
        if (!out.isBlank() && Boolean.parseBoolean(opt.getOrDefault("verbose", "false"))) System.out.println(out);
        // Written only after aapt succeeded, so the stamp marks outputs that are complete.
        Files.write(stamp, key.getBytes(StandardCharsets.UTF_8));
        System.out.printf("[AndroidPrep] %d AARs unpacked in %d ms; aapt: %d library res dirs, R for %s + %d library packages, %s in %d ms%n",
                aars.size(), (tUnpack - t0) / 1_000_000, libRes.size(), appPackage, libPackages.size(), apk.getFileName(),
                (System.nanoTime() - tUnpack) / 1_000_000);
    }

    private static boolean isClassPathEntry(String entry) {
        return !entry.equals("META-INF/MANIFEST.MF")
                && !entry.matches("META-INF/[^/]*\\.(SF|RSA|DSA|EC)");
    }

    private static String packageOf(Path manifest) throws IOException {
        String xml = new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8);
        // Finds the package attribute of the manifest element even across line breaks, thanks to
        // DOTALL. A manifest without one stops the build.
        Matcher m = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(xml);
        if (!m.find()) fail("no package attribute in " + manifest);
        return m.group(1);
    }

    /**
     * Decides per entry name whether unzip writes it; a null filter keeps everything.
     */
    interface Filter {
        boolean accept(String entryName);
    }

    /**
     * Each target is resolved against the normalized absolute destination. An entry such as ../x
     * that would land outside it stops the run instead of being written, and existing files are
     * replaced.
     */
    private static void unzip(Path zip, Path dest, Filter filter) throws IOException {
        Path root = dest.toAbsolutePath().normalize();
        try (InputStream in = Files.newInputStream(zip); ZipInputStream z = new ZipInputStream(in)) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                if (filter != null && !filter.accept(e.getName())) continue;
                Path target = root.resolve(e.getName()).normalize();
                if (!target.startsWith(root)) fail("zip entry outside target: " + e.getName() + " in " + zip);
                if (e.isDirectory()) {
                    Files.createDirectories(target);
                } else {
                    Files.createDirectories(target.getParent());
                    Files.copy(z, target, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    /** Newest modification time of a file or of anything in a directory tree (0 if absent). */
    private static long newestMtime(Path p) throws IOException {
        if (!Files.exists(p)) return 0;
        try (Stream<Path> s = Files.walk(p)) {
            long max = 0;
            // Files.walk includes p itself, so a file gives its own time and a directory the
            // newest time among itself and everything below it.
            for (Path f : (Iterable<Path>) s::iterator) max = Math.max(max, Files.getLastModifiedTime(f).toMillis());
            return max;
        }
    }

    /**
     * Stops at the first entry found; it keeps empty res and assets directories away from aapt.
     */
    private static boolean isEmptyDir(Path dir) throws IOException {
        try (Stream<Path> s = Files.list(dir)) {
            return !s.findAny().isPresent();
        }
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Deepest paths, those with the most name elements, are deleted first, so each
            // directory is already empty when its turn comes.
            for (Path p : s.sorted((x, y) -> y.getNameCount() - x.getNameCount()).collect(Collectors.toList())) {
                Files.delete(p);
            }
        }
    }

    private static String req(Map<String, String> opt, String key) {
        String v = opt.get(key);
        // Required arguments fail naming the key; optional ones are read in main with get or
        // getOrDefault.
        if (v == null) throw new IllegalArgumentException("missing argument " + key + "=...");
        return v;
    }

    private static void fail(String msg) {
        // IllegalStateException is unchecked, so it leaves main uncaught and the launcher ends
        // with an error status.
        throw new IllegalStateException(msg);
    }
}
