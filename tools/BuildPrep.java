/*
 * Every step reads the static base and target paths, so main must set them before anything else
 * runs. Three static collections tie the resource steps together. buildResources fills
 * frameworkAttrs from an aapt dump, and scanRes fills macros and fractions over every res folder.
 * Only after both does stageRes rewrite each folder, so a macro or percentage dimen declared in
 * one library is also rewritten in the app and in other libraries. After aapt packages the staged
 * folders, its R.txt is the one source of ids for both R.navigation and the library R classes, so
 * those values match resources.ap_.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step run at generate-sources (java tools/BuildPrep.java BASEDIR):
 * 1. puts the classes of every AAR (listed by maven-dependency-plugin in target/aars.txt) on the class path,
 * 2. copies src/main/java (less the files named in staged-sources.txt) and stubs/ to target/staged-src,
 * 3. stages the app's and the AARs' resources for Debian's aapt 1, merges the manifest, runs aapt,
 *    and writes the app's R (with R.navigation) and each library's R from its R.txt,
 * 4. writes Robolectric's test_config.properties.
 */
public class BuildPrep {
    /**
     * Passed to aapt with -I and dumped for its attribute names, so it also decides which android:
     * attributes survive staging.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    static final String APP_PACKAGE = "com.dranenix.authenticator";
    /**
     * Set once by main from args[0] and read by every other method, so none of them may run before
     * main assigns these.
     */
    static Path base, target;

    record Aar(String id, String scope, Path dir) {}

    public static void main(String[] args) throws Exception {
        // A missing argument throws ArrayIndexOutOfBoundsException here, before anything is
        // written.
        base = Paths.get(args[0]).toAbsolutePath();
        target = base.resolve("target");
        List<Aar> aars = unpackAars();
        stageSources();
        Path gen = target.resolve("generated-sources/r");
        deleteTree(gen);
        Files.createDirectories(gen);
        buildResources(aars, gen);
        Path cfg = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        // All three values are absolute, since target comes from an absolute base, so the tests
        // can read them from any working directory.
        Files.writeString(cfg, "android_resource_apk=" + target.resolve("resources.ap_") + "\n"
                + "android_merged_manifest=" + target.resolve("AndroidManifest.xml") + "\n"
                + "android_custom_package=" + APP_PACKAGE + "\n");
    }

    // ---------------------------------------------------------------- AARs
    static List<Aar> unpackAars() throws IOException {
        List<Aar> out = new ArrayList<>();
        // Groups are groupId, artifactId, version, scope and the .aar path. For example "
        // g:a:aar:1.2:test:/r/a.aar" gives id "g-a-1.2" and scope "test". Lines that don't match,
        // such as jar dependencies, are skipped.
        Pattern line = Pattern.compile("^\\s*([^:\\s]+):([^:]+):aar:([^:]+):(\\w+):(/\\S+?\\.aar)");
        for (String l : Files.readAllLines(target.resolve("aars.txt"))) {
            Matcher m = line.matcher(l);
            if (!m.find()) continue;
            String id = m.group(1) + "-" + m.group(2) + "-" + m.group(3);
            Path dir = target.resolve("aar/" + id);
            // The marker is written only after every unzip has finished. An interrupted run
            // therefore leaves no marker, and the next run deletes and re-extracts the folder.
            Path stamp = dir.resolve(".done");
            if (!Files.exists(stamp)) {
                deleteTree(dir);
                unzip(Paths.get(m.group(5)), dir);
                // Test-scoped AARs go to test-classes, so their classes stay off the main compile
                // path.
                Path classes = target.resolve(m.group(4).equals("test") ? "test-classes" : "classes");
                if (Files.exists(dir.resolve("classes.jar"))) unzip(dir.resolve("classes.jar"), classes);
                if (Files.isDirectory(dir.resolve("libs")))
                    try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).toList()) unzip(jar, classes);
                    }
                Files.writeString(stamp, "");
            }
            // Already-unpacked AARs are still listed, so later steps see every AAR on each run.
            out.add(new Aar(id, m.group(4), dir));
        }
        return out;
    }

    /**
     * Later entries overwrite earlier files of the same path, which is how several jars merge into
     * one classes folder.
     */
    static void unzip(Path zip, Path to) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path p = to.resolve(e.getName()).normalize();
                // Entries whose normalized path leaves the destination, such as "../x", are
                // skipped, not written.
                if (!p.startsWith(to.normalize())) continue;
                if (e.isDirectory()) { Files.createDirectories(p); continue; }
                Files.createDirectories(p.getParent());
                Files.copy(in, p, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // ---------------------------------------------------------------- sources
    static void stageSources() throws IOException {
        // Holds paths relative to base, such as "src/main/java/a/B.java". These must match the
        // file lines exactly after trimming. Lines starting with # are comments.
        Set<String> staged = new HashSet<>();
        Path list = base.resolve("staged-sources.txt");
        if (Files.exists(list))
            for (String l : Files.readAllLines(list)) if (!l.isBlank() && !l.startsWith("#")) staged.add(l.trim());
        Path src = base.resolve("src/main/java"), dest = target.resolve("staged-src");
        deleteTree(dest);
        for (Path root : List.of(src, base.resolve("stubs"))) {
            if (!Files.isDirectory(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                // String.matches must match the whole path, so only files ending in .kt or .java
                // are copied.
                for (Path p : s.filter(f -> f.toString().matches(".*\\.(kt|java)")).toList()) {
                    String rel = base.relativize(p).toString();
                    if (staged.contains(rel)) continue;
                    // Both roots map into one tree by package path. Files.copy without
                    // REPLACE_EXISTING throws if a stub and a source file share a path.
                    Path d = dest.resolve(root.relativize(p).toString());
                    Files.createDirectories(d.getParent());
                    Files.copy(p, d);
                }
            }
        }
    }

    // ---------------------------------------------------------------- resources
    static Set<String> frameworkAttrs = new HashSet<>();

    static void buildResources(List<Aar> aars, Path gen) throws Exception {
        // Collects framework attribute names. Any android: attribute outside this set is later
        // removed from styles, styleables and layouts, since aapt could not link it.
        for (String l : run(List.of("aapt", "dump", "resources", FRAMEWORK)).split("\n")) {
            Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(l);
            if (m.find()) frameworkAttrs.add(m.group(1));
        }
        Path stage = target.resolve("res-staged");
        deleteTree(stage);
        // -m makes aapt create package folders under gen. --output-text-symbols writes
        // target/R.txt, which is read back after packaging.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", target.resolve("AndroidManifest.xml").toString(), "-I", FRAMEWORK,
                "-J", gen.toString(), "-F", target.resolve("resources.ap_").toString(),
                "--output-text-symbols", target.toString()));
        Set<String> navigation = new TreeSet<>();
        Path appRes = base.resolve("src/main/res");
        // All folders are scanned before any is staged, because stageRes reads the complete macros
        // and fractions sets.
        if (Files.isDirectory(appRes)) scanRes(appRes);
        for (Aar aar : aars) if (Files.isDirectory(aar.dir.resolve("res"))) scanRes(aar.dir.resolve("res"));
        if (Files.isDirectory(appRes)) {
            stageRes(appRes, stage.resolve("app"), navigation);
            cmd.addAll(List.of("-S", stage.resolve("app").toString()));
        }
        StringBuilder activities = new StringBuilder();
        Map<String, List<Path>> libraryRTxt = new TreeMap<>();
        for (Aar aar : aars) {
            if (Files.isDirectory(aar.dir.resolve("res"))) {
                stageRes(aar.dir.resolve("res"), stage.resolve(aar.id), navigation);
                // The check is needed because stageRes creates no folder when every file is
                // skipped, for example when a library has only -v30 and later folders.
                if (Files.isDirectory(stage.resolve(aar.id))) cmd.addAll(List.of("-S", stage.resolve(aar.id).toString()));
            }
            Path manifest = aar.dir.resolve("AndroidManifest.xml");
            if (!Files.exists(manifest)) continue;
            String mf = Files.readString(manifest);
            Matcher pk = Pattern.compile("package=\"([^\"]+)\"").matcher(mf);
            if (!pk.find()) continue;
            String pkg = pk.group(1);
            // Matches both self-closing activities and ones with a body. DOTALL lets the body span
            // lines, and the lazy .*? stops at the first closing tag.
            Matcher act = Pattern.compile("<activity\\b[^>]*/>|<activity\\b.*?</activity>", Pattern.DOTALL).matcher(mf);
            while (act.find())
                activities.append(act.group().replace("android:name=\".", "android:name=\"" + pkg + ".")).append('\n');
            // AARs that share a package are merged into one R. The app's package is excluded
            // because aapt already writes its R.
            if (Files.exists(aar.dir.resolve("R.txt")) && !pkg.equals(APP_PACKAGE))
                libraryRTxt.computeIfAbsent(pkg, k -> new ArrayList<>()).add(aar.dir.resolve("R.txt"));
        }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) cmd.addAll(List.of("-A", assets.toString()));
        String manifest = Files.readString(base.resolve("src/main/AndroidManifest.xml"));
        // The app manifest must contain </application>; otherwise lastIndexOf returns -1 and
        // substring throws.
        int end = manifest.lastIndexOf("</application>");
        manifest = manifest.substring(0, end) + activities + manifest.substring(end);
        Files.writeString(target.resolve("AndroidManifest.xml"), manifest);
        String out = run(cmd);
        if (!out.isBlank()) System.out.println(out);

        // R.navigation: the navigation graphs are staged as xml resources.
        Map<String, Map<String, String>> ids = readSymbols(target.resolve("R.txt"));
        // This file exists because -m made aapt write R.java under the app package's folder.
        Path appR = gen.resolve(APP_PACKAGE.replace('.', '/') + "/R.java");
        String r = Files.readString(appR);
        StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
        for (String n : navigation)
            nav.append("        public static final int ").append(n).append("=").append(ids.get("xml").get(n)).append(";\n");
        nav.append("    }\n");
        // The class is spliced in before the final closing brace of aapt's R.
        Files.writeString(appR, r.substring(0, r.lastIndexOf('}')) + nav + "}\n");

        for (var e : libraryRTxt.entrySet()) writeLibraryR(e.getKey(), e.getValue(), ids, gen);
    }

    /** Reads an R.txt into type -> name -> value (styleable arrays kept as their "{ ... }" text). */
    static Map<String, Map<String, String>> readSymbols(Path rtxt) throws IOException {
        // A line like "int attr foo 0x7f010000" becomes attr -> foo -> "0x7f010000". The limit of
        // 4 keeps a styleable array's spaced "{ ... }" whole in the last part.
        Map<String, Map<String, String>> m = new HashMap<>();
        for (String l : Files.readAllLines(rtxt)) {
            String[] p = l.split(" ", 4);
            if (p.length < 4) continue;
            m.computeIfAbsent(p[1], k -> new LinkedHashMap<>()).put(p[2], p[3]);
        }
        return m;
    }

    static void writeLibraryR(String pkg, List<Path> rtxts, Map<String, Map<String, String>> ids, Path gen)
            throws IOException {
        // framework ids of android_* styleable entries, read off the merged styleables
        Map<String, String> styleables = ids.getOrDefault("styleable", Map.of());
        // Maps a framework attribute name to its id. For X = { 0x0101000e, 0x7f010000 } and
        // X_android_text = 0, it maps text to 0x0101000e.
        Map<String, String> androidAttr = new HashMap<>();
        for (var e : styleables.entrySet()) {
            if (!e.getValue().startsWith("{")) continue;
            // Strips braces and whitespace, so "{ 0x1, 0x2 }" becomes ["0x1", "0x2"].
            String[] vals = e.getValue().replaceAll("[{}\\s]", "").split(",");
            for (var f : styleables.entrySet()) {
                String prefix = e.getKey() + "_android_";
                if (f.getKey().startsWith(prefix) && !f.getValue().startsWith("{")) {
                    int i = Integer.parseInt(f.getValue().trim());
                    if (i < vals.length) androidAttr.put(f.getKey().substring(prefix.length()), vals[i]);
                }
            }
        }
        // Both maps are TreeMaps, so types, names and styleables come out in sorted order.
        Map<String, Set<String>> names = new TreeMap<>();
        Map<String, List<String>> styleableEntries = new TreeMap<>();
        for (Path rtxt : rtxts)
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4) continue;
                if (p[1].equals("styleable")) {
                    // The first pass records only the styleable arrays. Their attribute entries
                    // are sorted out in the second pass, once every array name is known.
                    if (p[0].equals("int[]")) styleableEntries.putIfAbsent(p[2], new ArrayList<>());
                    continue;
                }
                names.computeIfAbsent(p[1], k -> new TreeSet<>()).add(p[2]);
            }
        for (Path rtxt : rtxts)
            for (String l : Files.readAllLines(rtxt)) {
                String[] p = l.split(" ", 4);
                if (p.length < 4 || !p[1].equals("styleable") || !p[0].equals("int")) continue;
                // The longest matching array name wins. With arrays Foo and Foo_Bar, the entry
                // Foo_Bar_baz goes to Foo_Bar as attribute baz, not to Foo as Bar_baz.
                String best = null;
                for (String s : styleableEntries.keySet())
                    if (p[2].startsWith(s + "_") && (best == null || s.length() > best.length())) best = s;
                if (best != null && !styleableEntries.get(best).contains(p[2].substring(best.length() + 1)))
                    styleableEntries.get(best).add(p[2].substring(best.length() + 1));
            }
        StringBuilder sb = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
        for (var t : names.entrySet()) {
            sb.append("  public static final class ").append(t.getKey()).append(" {\n");
            for (String n : t.getValue()) {
                // Values come only from the app's merged R.txt. Names that aapt did not keep are
                // omitted rather than given a made-up value.
                String v = ids.getOrDefault(t.getKey(), Map.of()).get(n);
                if (v != null) sb.append("    public static int ").append(n).append(" = ").append(v).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("  public static final class styleable {\n");
        for (var s : styleableEntries.entrySet()) {
            List<String[]> attrs = new ArrayList<>();
            for (String a : s.getValue()) {
                // The 8 characters stripped are "android_". The merged styleables are tried first,
                // then the runtime framework, and an attribute found in neither is dropped.
                String id = a.startsWith("android_")
                        ? (androidAttr.containsKey(a.substring(8)) ? androidAttr.get(a.substring(8)) : runtimeAttr(a.substring(8)))
                        : ids.getOrDefault("attr", Map.of()).get(a);
                if (id != null) attrs.add(new String[] {a, id});
            }
            // Sorting by numeric id sets each attribute's index. In { 0x7f010002, 0x0101000e } the
            // framework id comes first, so its constant is 0. Long.decode reads the 0x form.
            attrs.sort(Comparator.comparingLong(x -> Long.decode(x[1])));
            sb.append("    public static int[] ").append(s.getKey()).append(" = { ")
                    .append(attrs.stream().map(x -> x[1]).collect(Collectors.joining(", "))).append(" };\n");
            for (int i = 0; i < attrs.size(); i++)
                sb.append("    public static int ").append(s.getKey()).append('_').append(attrs.get(i)[0])
                        .append(" = ").append(i).append(";\n");
        }
        sb.append("  }\n}\n");
        Path f = gen.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, sb);
    }

    static final String ANDROID_ALL = "15-robolectric-14663667-2";
    /**
     * Loaded at most once. After a failed load it stays null, so the next call tries again.
     */
    static Class<?> runtimeAttrs;

    /**
     * The id of a framework attribute in the runtime's framework (android-all of SDK 35, as
     * robolectric.properties sets), for styleable entries such as lStar that the API 29
     * framework-res aapt links against lacks; null when that framework has none either.
     */
    static String runtimeAttr(String name) {
        try {
            if (runtimeAttrs == null) {
                String aar = Files.readAllLines(target.resolve("aars.txt")).stream()
                        .filter(l -> l.contains("/repository/")).findFirst().orElseThrow();
                // Takes the text from the path's first slash through "/repository/", whose 12
                // characters are included. "g:a:aar:1:compile:/m/repository/g/a.aar" gives
                // "/m/repository/".
                String repo = aar.substring(aar.indexOf('/', aar.indexOf(":/")), aar.indexOf("/repository/") + 12);
                Path jar = Paths.get(repo, "org/robolectric/android-all", ANDROID_ALL, "android-all-" + ANDROID_ALL + ".jar");
                // A null parent loader resolves the class only from that jar, not from this tool's
                // class path. Passing false skips static initialization.
                runtimeAttrs = Class.forName("android.R$attr", false,
                        new java.net.URLClassLoader(new java.net.URL[] {jar.toUri().toURL()}, null));
            }
            // Formats the id as 0x plus lowercase hex, the same form as R.txt values. A missing
            // field throws NoSuchFieldException, which becomes null.
            return "0x" + Integer.toHexString(runtimeAttrs.getField(name).getInt(null));
        } catch (ReflectiveOperationException | IOException e) {
            return null;
        }
    }

    /**
     * The qualifier must end at a dash or at the end of the name. "values-v31" and
     * "values-night-v30" match, while "drawable-v24" matches but is kept because 24 is below 30.
     */
    static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(-|$)");

    /** Copies a res folder with the changes aapt 1 needs. */
    static final Map<String, String> macros = new HashMap<>();
    /**
     * Names of dimens written as a percentage, such as "50%" or "50%p". Staging turns them into
     * fraction resources.
     */
    static final Set<String> fractions = new HashSet<>();

    /** Macros and percentage dimens, collected over every res folder before any is staged. */
    static void scanRes(Path res) throws IOException {
        List<Path> files;
        // The stream is collected first so the walk is closed before any file is read.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        for (Path p : files)
            if (p.getParent().getFileName().toString().startsWith("values") && p.toString().endsWith(".xml")) {
                String x = Files.readString(p);
                Matcher m = Pattern.compile("<macro name=\"(\\w+)\">([^<]*)</macro>").matcher(x);
                while (m.find()) macros.put(m.group(1), m.group(2));
                m = Pattern.compile("<dimen name=\"(\\w+)\">[\\d.]+%p?</dimen>").matcher(x);
                while (m.find()) fractions.add(m.group(1));
            }
    }

    static void stageRes(Path res, Path to, Set<String> navigation) throws IOException {
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).toList(); }
        for (Path p : files) {
            String folder = p.getParent().getFileName().toString();
            Matcher vq = VERSION_QUALIFIER.matcher(folder);
            // Folders with a version qualifier of 30 or more are left out entirely.
            if (vq.find() && Integer.parseInt(vq.group(1)) >= 30) continue;
            String name = p.getFileName().toString();
            boolean nav = folder.startsWith("navigation");
            if (nav) {
                // "navigation-land" becomes "xml-land", and the file name without its extension is
                // recorded for R.navigation.
                folder = "xml" + folder.substring("navigation".length());
                navigation.add(name.substring(0, name.lastIndexOf('.')));
            }
            Path d = to.resolve(folder).resolve(name);
            Files.createDirectories(d.getParent());
            // Non-XML files are copied byte for byte. Files.copy throws if the file exists, which
            // the earlier deletion of the stage folder prevents.
            if (!name.endsWith(".xml")) { Files.copy(p, d); continue; }
            String x = Files.readString(p, StandardCharsets.UTF_8);
            x = x.replace("@navigation/", "@xml/");
            // Macro references are inlined with the text that scanRes collected from any folder.
            for (var e : macros.entrySet()) x = x.replace("@macro/" + e.getKey(), e.getValue());
            // Definitions are removed only after the references are inlined.
            x = x.replaceAll("<macro name=\"\\w+\">[^<]*</macro>", "");
            // Only references followed by "<" or a quote are rewritten, so a dimen whose name
            // merely begins with a fraction's name is left alone.
            for (String f : fractions) x = x.replace("@dimen/" + f + "<", "@fraction/" + f + "<").replace("@dimen/" + f + "\"", "@fraction/" + f + "\"");
            if (folder.startsWith("values")) {
                x = x.replaceAll("<id name=", "<item type=\"id\" name=");
                // "<dimen name=\"w\">50%p</dimen>" becomes a fraction item with the same name and
                // value, matching the references rewritten above.
                x = x.replaceAll("<dimen name=\"(\\w+)\">([\\d.]+%p?)</dimen>", "<item type=\"fraction\" name=\"$1\">$2</item>");
                x = fixStyleables(x);
                // style items of framework attributes that API 29 lacks
                Matcher m = Pattern.compile("<item name=\"android:(\\w+)\"[^>]*?(/>|>[^<]*</item>)").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                x = sb.toString();
            } else {
                // Outside values folders, "@id/" references become "@+id/", so ids first seen in
                // layouts or menus are declared.
                x = x.replace("\"@id/", "\"@+id/");
                // The leading whitespace is part of the match, so removing an unknown android:
                // attribute leaves no extra space.
                Matcher m = Pattern.compile("\\sandroid:(\\w+)=\"[^\"]*\"").matcher(x);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, frameworkAttrs.contains(m.group(1)) ? Matcher.quoteReplacement(m.group()) : "");
                m.appendTail(sb);
                x = sb.toString();
            }
            Files.writeString(d, x, StandardCharsets.UTF_8);
        }
    }

    /** In each declare-styleable: drops repeated attrs, format= on android: attrs and unknown android: attrs. */
    static String fixStyleables(String x) {
        Matcher m = Pattern.compile("(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)", Pattern.DOTALL).matcher(x);
        StringBuilder sb = new StringBuilder();
        while (m.find()) {
            Set<String> seen = new HashSet<>();
            // seen is reset for each styleable, so the same attribute may still appear in
            // different styleables.
            Matcher a = Pattern.compile("<attr\\b[^>]*?name=\"([\\w:]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL).matcher(m.group(2));
            StringBuilder body = new StringBuilder();
            while (a.find()) {
                String n = a.group(1);
                String rep;
                // Only the first occurrence of a name is kept.
                if (!seen.add(n)) rep = "";
                else if (n.startsWith("android:")) {
                    // A known android: attribute is reduced to a bare reference, dropping its
                    // format and any child values. An unknown one is removed.
                    rep = frameworkAttrs.contains(n.substring(8)) ? "<attr name=\"" + n + "\"/>" : "";
                } else rep = a.group();
                a.appendReplacement(body, Matcher.quoteReplacement(rep));
            }
            a.appendTail(body);
            m.appendReplacement(sb, Matcher.quoteReplacement(m.group(1) + body + m.group(3)));
        }
        m.appendTail(sb);
        return sb.toString();
    }

    // ---------------------------------------------------------------- helpers
    static String run(List<String> cmd) throws Exception {
        // stderr is merged into stdout, and all output is read before waitFor, so a full pipe
        // cannot block the child.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) {
            System.err.println(out);
            // The message names only the first two words, for example "failed: aapt package". The
            // full output has already gone to stderr.
            throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
        }
        return out;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // In reversed path order a child comes before its parent, so each folder is empty by
            // the time it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f);
        }
    }
}
