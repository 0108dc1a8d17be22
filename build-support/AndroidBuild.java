import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;
import org.w3c.dom.*;

/**
 * The project's Android build step, run by exec-maven-plugin in generate-sources.
 * Args: basedir, file holding the test class path
 * (written by maven-dependency-plugin:build-classpath, which, unlike exec's, lists the AARs).
 * Unpacks AAR classes into target/classes, links resources with Debian's aapt, writes R for the app
 * and each library package, the merged manifest and Robolectric's test_config.properties.
 */
public class AndroidBuild {
  static final String APP_PACKAGE = "com.lanmedex.wxgamepad";
  static final String FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk";
  static final Set<String> EXT_LEFT_OUT =
      Set.of("adServiceTypes", "dreamCategory", "languageSettingsActivity", "optional");
  static final String[] EXT_TYPES = {"attr", "color", "dimen", "string", "integer", "bool"};

  static Path base, target, android;

  public static void main(String[] args) throws Exception {
    base = Paths.get(args[0]).toAbsolutePath();
    target = base.resolve("target");
    android = target.resolve("android");
    Files.createDirectories(target.resolve("tmp")); // surefire's java.io.tmpdir
    List<Path> cp = new ArrayList<>();
    for (String e : Files.readString(Paths.get(args[1])).trim().split(File.pathSeparator)) if (!e.isEmpty()) cp.add(Paths.get(e));
    String stamp = fingerprint(cp);
    Path stampFile = android.resolve("stamp");
    if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)) return;
    deleteTree(android);
    Files.createDirectories(android);
    List<Aar> aars = new ArrayList<>();
    Path classes = target.resolve("classes");
    Files.createDirectories(classes);
    Path androidAll = null;
    for (Path p : cp) {
      if (p.toString().endsWith(".aar")) aars.add(unpackAar(p, classes));
      if (p.getFileName().toString().startsWith("android-all")) androidAll = p;
    }
    Path ext = buildFrameworkExt(androidAll);
    Path manifest = mergeManifest(aars);
    link(aars, manifest, ext);
    Files.writeString(stampFile, stamp);
  }

  static String fingerprint(List<Path> cp) throws Exception {
    MessageDigest md = MessageDigest.getInstance("SHA-256");
    for (Path p : cp) md.update((p + "\n").getBytes(StandardCharsets.UTF_8));
    for (Path root : List.of(base.resolve("src/main/res"), base.resolve("src/main/AndroidManifest.xml"),
        base.resolve("build-support/AndroidBuild.java"))) {
      if (!Files.exists(root)) continue;
      try (Stream<Path> files = Files.walk(root)) {
        for (Path f : files.filter(Files::isRegularFile).sorted().collect(Collectors.toList())) {
          md.update((f + ":" + Files.getLastModifiedTime(f).toMillis() + ":" + Files.size(f) + "\n")
              .getBytes(StandardCharsets.UTF_8));
        }
      }
    }
    return HexFormat.of().formatHex(md.digest());
  }

  // ---- AARs ----
  static class Aar {
    String name;
    String pkg;
    Path res;
    Path rTxt;
    Document manifest;
  }

  static Aar unpackAar(Path aarFile, Path classes) throws Exception {
    Aar aar = new Aar();
    aar.name = aarFile.getFileName().toString().replaceAll("\\.aar$", "");
    Path dir = android.resolve("aar").resolve(aar.name);
    try (ZipFile zip = new ZipFile(aarFile.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
          try (InputStream in = zip.getInputStream(e)) {
            unzipClasses(in, classes);
          }
        } else if (n.startsWith("res/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
          Path to = dir.resolve(n);
          Files.createDirectories(to.getParent());
          byte[] data = zip.getInputStream(e).readAllBytes();
          if (n.startsWith("res/values") && n.endsWith(".xml")) {
            String s = new String(data, StandardCharsets.UTF_8);
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>");
            s = s.replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
            data = s.getBytes(StandardCharsets.UTF_8);
          }
          Files.write(to, data);
        }
      }
    }
    if (Files.isDirectory(dir.resolve("res"))) aar.res = dir.resolve("res");
    if (Files.exists(dir.resolve("R.txt"))) aar.rTxt = dir.resolve("R.txt");
    if (Files.exists(dir.resolve("AndroidManifest.xml"))) {
      aar.manifest = parse(dir.resolve("AndroidManifest.xml"));
      aar.pkg = aar.manifest.getDocumentElement().getAttribute("package");
    }
    return aar;
  }

  static void unzipClasses(InputStream jar, Path classes) throws IOException {
    ZipInputStream zin = new ZipInputStream(jar);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      String n = e.getName();
      if (e.isDirectory() || n.endsWith("module-info.class") || n.startsWith("META-INF/") && n.matches(
          "META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
      Path to = classes.resolve(n);
      Files.createDirectories(to.getParent());
      Files.copy(zin, to, StandardCopyOption.REPLACE_EXISTING);
    }
  }

  // ---- framework names of android-all 15 that Debian's framework-res.apk lacks ----
  static Path buildFrameworkExt(Path androidAll) throws Exception {
    Path dir = android.resolve("ext");
    Path values = dir.resolve("res/values");
    Files.createDirectories(values);
    Set<String> have = new HashSet<>();
    Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\w+):");
    for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK_RES), true).split("\n")) {
      Matcher m = spec.matcher(line);
      if (m.find()) have.add(m.group(1) + "/" + m.group(2));
    }
    StringBuilder decl = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
    try (URLClassLoader loader = new URLClassLoader(new URL[] {androidAll.toUri().toURL()}, null)) {
      for (String type : EXT_TYPES) {
        Class<?> c = Class.forName("android.R$" + type, false, loader);
        for (java.lang.reflect.Field f : c.getFields()) {
          if (f.getType() != int.class || have.contains(type + "/" + f.getName())
              || EXT_LEFT_OUT.contains(f.getName())) continue;
          String name = f.getName();
          int id = f.getInt(null);
          switch (type) {
            case "attr":
              decl.append("  <attr name=\"").append(name)
                  .append("\" format=\"reference|string|integer|boolean|color|float|dimension|fraction\"/>\n");
              break;
            case "color": decl.append("  <color name=\"").append(name).append("\">#00000000</color>\n"); break;
            case "dimen": decl.append("  <dimen name=\"").append(name).append("\">0dp</dimen>\n"); break;
            case "string": decl.append("  <string name=\"").append(name).append("\">\"\"</string>\n"); break;
            case "integer": decl.append("  <integer name=\"").append(name).append("\">0</integer>\n"); break;
            default: decl.append("  <bool name=\"").append(name).append("\">false</bool>\n");
          }
          pub.append("  <public type=\"").append(type).append("\" name=\"").append(name)
              .append("\" id=\"0x").append(String.format("%08x", id)).append("\"/>\n");
        }
      }
    }
    Files.writeString(values.resolve("values.xml"), decl + "</resources>\n");
    Files.writeString(values.resolve("public.xml"), pub + "</resources>\n");
    Path manifest = dir.resolve("AndroidManifest.xml");
    Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\""
        + " package=\"android\"/>\n");
    Path apk = android.resolve("android-ext.apk");
    run(List.of("aapt", "package", "-f", "-x", "-M", manifest.toString(), "-S", dir.resolve("res").toString(),
        "-F", apk.toString()), false);
    return apk;
  }

  // ---- manifest merge ----
  static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
  static final String TOOLS_NS = "http://schemas.android.com/tools";

  static Path mergeManifest(List<Aar> aars) throws Exception {
    Document doc = parse(base.resolve("src/main/AndroidManifest.xml"));
    Element root = doc.getDocumentElement();
    Element app = (Element) root.getElementsByTagName("application").item(0);
    Set<String> seen = new HashSet<>();
    Map<String, Element> copies = new HashMap<>();
    for (Element e : children(root)) seen.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"));
    for (Element e : children(app)) seen.add(e.getTagName() + ":" + qualify(e.getAttributeNS(ANDROID_NS, "name"), APP_PACKAGE));
    for (Aar aar : aars) {
      if (aar.manifest == null) continue;
      Element lroot = aar.manifest.getDocumentElement();
      for (Element e : children(lroot)) {
        if (e.getTagName().startsWith("uses-permission") && seen.add(e.getTagName() + ":" + e.getAttributeNS(ANDROID_NS, "name"))) {
          root.insertBefore(doc.importNode(e, true), app);
        }
      }
      NodeList apps = lroot.getElementsByTagName("application");
      if (apps.getLength() == 0) continue;
      for (Element e : children((Element) apps.item(0))) {
        String tag = e.getTagName();
        if (!Set.of("activity", "activity-alias", "service", "provider", "receiver", "meta-data").contains(tag)) continue;
        String name = e.getAttributeNS(ANDROID_NS, "name");
        if (!tag.equals("meta-data")) name = qualify(name, aar.pkg);
        if (!seen.add(tag + ":" + name)) {
          // A component declared by several libraries (ML Kit's MlKitComponentDiscoveryService) gathers
          // every library's meta-data, as the Android manifest merger does.
          Element first = copies.get(tag + ":" + name);
          if (first != null) for (Element m : children(e)) first.appendChild(doc.importNode(m, true));
          continue;
        }
        Element copy = (Element) doc.importNode(e, true);
        if (!tag.equals("meta-data")) copy.setAttributeNS(ANDROID_NS, "android:name", name);
        app.appendChild(copy);
        copies.put(tag + ":" + name, copy);
      }
    }
    stripTools(root);
    StringWriter out = new StringWriter();
    var t = TransformerFactory.newInstance().newTransformer();
    t.setOutputProperty(OutputKeys.INDENT, "yes");
    t.transform(new DOMSource(doc), new StreamResult(out));
    String text = out.toString().replace("${applicationId}", APP_PACKAGE);
    Path merged = android.resolve("AndroidManifest.xml");
    Files.writeString(merged, text);
    return merged;
  }

  static String qualify(String name, String pkg) {
    return name.startsWith(".") ? pkg + name : name.contains(".") || pkg == null ? name : pkg + "." + name;
  }

  static void stripTools(Element e) {
    NamedNodeMap attrs = e.getAttributes();
    for (int i = attrs.getLength() - 1; i >= 0; i--) {
      Node a = attrs.item(i);
      if (TOOLS_NS.equals(a.getNamespaceURI()) || "xmlns:tools".equals(a.getNodeName())) {
        e.removeAttributeNode((Attr) a);
      }
    }
    for (Element c : children(e)) stripTools(c);
  }

  static List<Element> children(Element e) {
    List<Element> list = new ArrayList<>();
    for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
      if (n instanceof Element) list.add((Element) n);
    }
    return list;
  }

  static Document parse(Path p) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setNamespaceAware(true);
    return f.newDocumentBuilder().parse(p.toFile());
  }

  // ---- aapt link and R ----
  static void link(List<Aar> aars, Path manifest, Path ext) throws Exception {
    Path gen = target.resolve("generated-sources/r");
    deleteTree(gen);
    Files.createDirectories(gen);
    Path symbols = android.resolve("symbols");
    Files.createDirectories(symbols);
    Path apk = android.resolve("resources.ap_");
    List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", FRAMEWORK_RES, "-I", ext.toString(), "-J", gen.toString(),
        "-F", apk.toString(), "--output-text-symbols", symbols.toString(),
        "--custom-package", APP_PACKAGE, "-S", base.resolve("src/main/res").toString()));
    for (Aar aar : aars) if (aar.res != null) { cmd.add("-S"); cmd.add(aar.res.toString()); }
    run(cmd, false);
    Map<String, String> ids = new HashMap<>();
    for (String line : Files.readAllLines(symbols.resolve("R.txt"))) {
      String[] p = line.split(" ", 4);
      if (p.length == 4) ids.put(p[1] + "/" + p[2], line);
    }
    Map<String, Set<String>> byPackage = new TreeMap<>();
    for (Aar aar : aars) {
      if (aar.rTxt == null || aar.pkg == null || aar.pkg.equals(APP_PACKAGE)) continue;
      byPackage.computeIfAbsent(aar.pkg, k -> new TreeSet<>()).addAll(Files.readAllLines(aar.rTxt));
    }
    for (var entry : byPackage.entrySet()) writeLibraryR(gen, entry.getKey(), entry.getValue(), ids);
    Properties props = new Properties();
    props.setProperty("android_merged_manifest", manifest.toString());
    props.setProperty("android_resource_apk", apk.toString());
    props.setProperty("android_custom_package", APP_PACKAGE);
    Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
    Files.createDirectories(config.getParent());
    try (Writer w = Files.newBufferedWriter(config)) {
      props.store(w, null);
    }
  }

  static void writeLibraryR(Path gen, String pkg, Set<String> lines, Map<String, String> ids) throws IOException {
    Map<String, StringBuilder> types = new TreeMap<>();
    for (String line : lines) {
      String[] p = line.split(" ", 4);
      if (p.length < 4) continue;
      String finalLine = ids.get(p[1] + "/" + p[2]);
      if (finalLine == null) continue;
      String value = finalLine.split(" ", 4)[3];
      String javaType = p[0].equals("int[]") ? "int[]" : "int";
      types.computeIfAbsent(p[1], k -> new StringBuilder())
          .append("    public static final ").append(javaType).append(' ').append(p[2]).append(" = ")
          .append(value).append(";\n");
    }
    StringBuilder src = new StringBuilder("package " + pkg + ";\n\npublic final class R {\n");
    for (var t : types.entrySet()) {
      src.append("  public static final class ").append(t.getKey()).append(" {\n").append(t.getValue()).append("  }\n");
    }
    src.append("}\n");
    Path file = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
    Files.createDirectories(file.getParent());
    Files.writeString(file, src);
  }

  // ---- helpers ----
  static String run(List<String> cmd, boolean capture) throws Exception {
    ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
    Process p = pb.start();
    String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    if (p.waitFor() != 0) {
      System.err.println(out);
      throw new IllegalStateException("failed: " + String.join(" ", cmd.subList(0, 2)));
    }
    if (!capture && !out.isBlank()) {
      out.lines().filter(l -> !l.contains("warning") && !l.startsWith("ResourceType W")).limit(20).forEach(System.out::println);
    }
    return out;
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
    }
  }
}
