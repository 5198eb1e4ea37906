// Packages the resources, run by gmavenplus at initialize (pom.xml, execution aapt-res), after aar-classes
// has unpacked each AAR's res/, R.txt and AndroidManifest.xml into target/aar/<group>/<artifact>/.
// Debian's aapt2 (package aapt, Android 10) is used: aapt 1 stops with "First type is not attr!" on any
// package whose type 0x01 is not attr, and the R.java ids have anim at 0x01 and attr at 0x04.
// 1. copies the AARs' res/ to target/aapt/aar-res, rewriting the few forms that the Android 10 tools
//    reject: material's <macro> (its value put where @macro/ names it), <id> in values (<item type="id">),
//    an attr declared twice in one declare-styleable (the second dropped), and android: attributes newer
//    than the framework-res.apk it links against (android:lStar, ...: dropped, as are the -v30+ folders);
//    names stay, so the R fields do;
// 2. compiles src/main/res and each AAR's res (aapt2 compile) and links them (aapt2 link) into
//    target/resources.ap_, the AARs as overlays from the old support libraries up to material and the
//    project's res last (it wins); values/public.xml pins the project's ids (as --stable-ids), and the
//    build checks them;
// 3. writes each AAR's R class from its R.txt with the ids of that package (--emit-ids; aapt2 --java would
//    write every resource into every package) into target/generated-sources/aar-r, styleables re-sorted
//    by the new ids, and compiles them into target/classes; the project's R packages that the code names
//    and that have no R.java in src/main/java (module packages whose R.java the first commit lacks) get
//    their R class from the same link (--java --custom-package/--extra-packages: every resource of the
//    package, as a build writes a module's R) into target/generated-sources/app-r, compiled with them;
// 4. writes com/android/tools/test_config.properties (target/test-classes), which Robolectric reads:
//    android_merged_manifest, android_resource_apk, android_custom_package.
import java.nio.file.Files
import javax.tools.ToolProvider

def log = { String s -> println "[aapt-res] $s" }
File base = project.basedir
File target = new File(project.build.directory)
File manifest = new File(base, 'src/main/AndroidManifest.xml')
File projectRes = new File(base, 'src/main/res')
File frameworkApk = new File('/usr/share/android-framework-res/framework-res.apk')
File work = new File(target, 'aapt')
File apk = new File(target, 'resources.ap_')
File rSrc = new File(target, 'generated-sources/aar-r')
File classes = new File(project.build.outputDirectory)
File appRSrc = new File(target, 'generated-sources/app-r')
File stamp = new File(work, 'r-classes.stamp')
String appPackage = (manifest.text =~ /package="([^"]+)"/)[0][1]

String aapt2 = ['/usr/lib/android-sdk/build-tools/debian/aapt2', '/usr/bin/aapt2'].find { new File(it).canExecute() }
if (!frameworkApk.exists() || aapt2 == null) {
  throw new IllegalStateException('Debian\'s aapt2 and android-framework-res are needed: apt-get install -y aapt android-framework-res')
}
def run = { List c ->
  def p = c.collect { it.toString() }.execute()
  def out = new StringBuilder(), err = new StringBuilder()
  p.waitForProcessOutput(out, err)
  [p.exitValue(), out.toString(), err.toString()]
}

// the AARs, lowest first (each later one overlays the earlier): the support libraries, then androidx, material
def aarDirs = []
new File(target, 'aar').eachDir { g -> g.eachDir { a -> if (new File(a, 'res').isDirectory() || new File(a, 'R.txt').isFile()) aarDirs << a } }
def rank = { File d ->
  String g = d.parentFile.name
  g.startsWith('com.google.android.material') ? 0 : g.startsWith('androidx.appcompat') ? 1 : g.startsWith('androidx.') ? 2 :
    g.startsWith('com.android.support') ? 4 : 3
}
aarDirs.sort { a, b -> rank(b) <=> rank(a) ?: a.path <=> b.path }

// the R packages that the code names (import X.R, X.R.type.name, or R.type.name in its own package) and
// that neither an R.java in src/main/java nor an AAR gives: aapt2 writes their R classes (step 3)
File srcRoot = new File(base, 'src/main/java')
def rPackagesThere = new HashSet()
srcRoot.eachFileRecurse { File f ->
  if (f.name == 'R.java') rPackagesThere << srcRoot.toPath().relativize(f.parentFile.toPath()).toString().replace(File.separator, '.')
}
aarDirs.each { File aar ->
  File man = new File(aar, 'AndroidManifest.xml')
  if (man.isFile()) { def pm = man.text =~ /package="([^"]+)"/; if (pm.find()) rPackagesThere << pm.group(1) }
}
String rTypes = '(?:anim|animator|array|attr|bool|color|dimen|drawable|font|fraction|id|integer|interpolator|layout|menu|' +
                'mipmap|navigation|plurals|raw|string|style|styleable|transition|xml)'
def namedR = new TreeSet()
srcRoot.eachFileRecurse { File f ->
  if (!(f.name.endsWith('.java') || f.name.endsWith('.kt')) || f.name == 'R.java') return
  String t = f.getText('UTF-8').replaceAll(/(?s)\/\*.*?\*\//, '').replaceAll(/(?m)\/\/.*$/, '')
  t = t.replaceAll('\\bR\\$(?=' + rTypes + '\\b)', 'R.')     // the compiled form some files name: import X.R$id; R$id.name
  def pm = t =~ /(?m)^\s*package\s+([\w.]+)/
  String pkg = pm.find() ? pm.group(1) : ''
  boolean imported = false
  (t =~ /(?m)^\s*import\s+([\w.]+)\.R(?:\.${rTypes})?(\s+as\s+\w+)?\s*;?\s*$/).each { m -> namedR << m[1]; if (!m[2]) imported = true }
  (t =~ /(?<![\w.])((?:[a-z]\w*\.)(?:[A-Za-z_]\w*\.)*)R\.${rTypes}\.\w/).each { m -> namedR << m[1][0..-2] }
  if (!imported && pkg && t =~ /(?<![\w.])R\.${rTypes}\.\w/) namedR << pkg
}
def appRPackages = namedR.findAll { String q -> !rPackagesThere.contains(q) && q != 'android' && !q.startsWith('android.') && !q.startsWith('androidx.') && !q.startsWith('com.google.android.') } as List

// up to date?
def newest = { File f -> long m = 0; if (f.exists()) f.eachFileRecurse { if (it.isFile()) m = Math.max(m, it.lastModified()) }; m }
long inputs = [newest(projectRes), manifest.lastModified(), new File(base, 'pom.xml').lastModified(),
               new File(base, 'scripts/aapt-res.groovy').lastModified()].max()
aarDirs.each { inputs = Math.max(inputs, newest(new File(it, 'res'))) }
File props = new File(project.build.testOutputDirectory, 'com/android/tools/test_config.properties')
boolean rClassesThere = rSrc.isDirectory()
if (rClassesThere) rSrc.eachFileRecurse { File f ->
  if (f.name == 'R.java' && !new File(classes, rSrc.toPath().relativize(f.toPath()).toString().replace('.java', '.class')).exists()) rClassesThere = false
}
appRPackages.each { String q -> if (!new File(classes, q.replace('.', '/') + '/R.class').exists()) rClassesThere = false }
if (apk.exists() && stamp.exists() && stamp.lastModified() >= inputs && apk.lastModified() >= inputs && props.exists() && rClassesThere) {
  log 'resources.ap_ and the library R classes are up to date'
  return
}

// 1. the AARs' res, rewritten where the Android 10 tools read them otherwise
def (frc, fdump, ferr) = run(['aapt', 'dump', 'resources', frameworkApk.path])
def frameworkAttrs = new HashSet((fdump =~ /spec resource 0x[0-9a-f]{8} android:attr\/(\w+):/).collect { it[1] })
if (frameworkAttrs.size() < 1000) throw new IllegalStateException("could not read the attrs of ${frameworkApk}: ${ferr}")
def newerAndroid = { String name -> !frameworkAttrs.contains(name) }
File aarRes = new File(work, 'aar-res')
aarRes.deleteDir()
def resDirs = []
// an attr may be defined once only (aapt2 will not let an overlay change it): the AAR that wins defines
// it, the others only name it in their styleables. The rewrite goes from the winner down.
def definedAttrs = new HashSet()
aarDirs.reverse().each { File aar ->
  File res = new File(aar, 'res')
  if (!res.isDirectory()) return
  def ownAttrs = new HashSet()
  File out = new File(aarRes, "${aar.parentFile.name}/${aar.name}")
  def macros = [:]
  res.eachFileRecurse { f ->
    if (f.isFile() && f.parentFile.name.startsWith('values') && f.name.endsWith('.xml')) {
      (f.text =~ /(?s)<macro name="([^"]+)">(.*?)<\/macro>/).each { m -> macros[m[1]] = m[2].trim() }
    }
  }
  res.eachFileRecurse { File f ->
    if (!f.isFile()) return
    def v = f.parentFile.name =~ /-v(\d+)(?:-|$)/
    if (v.find() && Integer.parseInt(v.group(1)) >= 30) return   // newer than the framework it links against
    File o = new File(out, res.toPath().relativize(f.toPath()).toString())
    o.parentFile.mkdirs()
    if (!f.name.endsWith('.xml')) { Files.copy(f.toPath(), o.toPath()); return }
    String t = f.getText('UTF-8')
    String before = t
    if (!macros.isEmpty() && t.contains('@macro/')) {
      t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, name -> macros.containsKey(name) ? macros[name] : all }
    }
    // android: attributes the framework-res.apk lacks
    t = t.replaceAll(/\s+android:(\w+)="[^"]*"/) { all, name -> newerAndroid(name) ? '' : all }
    t = t.replaceAll(/(?s)\s*<item name="android:(\w+)"\s*(?:\/>|>.*?<\/item>)/) { all, name -> newerAndroid(name) ? '' : all }
    t = t.replaceAll(/(?s)\s*<attr name="android:(\w+)"\s*(?:\/>|>.*?<\/attr>)/) { all, name -> newerAndroid(name) ? '' : all }
    if (f.parentFile.name.startsWith('values')) {
      t = t.replaceAll(/(?s)\s*<macro name="[^"]+">.*?<\/macro>/, '')
      t = t.replaceAll(/<id name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
      t = t.replaceAll(/<id name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
      t = t.replaceAll(/(?s)<declare-styleable name="[^"]+">.*?<\/declare-styleable>/) { String block ->
        def seen = new HashSet()
        block.replaceAll(/(?s)\s*<attr name="([^"]+)"(?:\s*\/>|[^\/]*?>.*?<\/attr>|[^>]*\/>)/) { all, name -> seen.add(name) ? all : '' }
      }
      def defines = { String all -> all.contains('format=') || all.contains('<enum') || all.contains('<flag') }
      t = t.replaceAll(/(?s)<declare-styleable name="[^"]+">.*?<\/declare-styleable>/) { String block ->
        block.replaceAll(/(?s)<attr name="([^":]+)"(?:\s*\/>|[^\/>]*\/>|[^\/>]*>.*?<\/attr>)/) { all, name ->
          if (!defines(all)) return all
          if (definedAttrs.contains(name)) return "<attr name=\"${name}\"/>"
          ownAttrs << name
          all
        }
      }
      t = t.replaceAll(/(?s)(<declare-styleable name="[^"]+">.*?<\/declare-styleable>)|\s*<attr name="([^":]+)"(?:\s*\/>|[^\/>]*\/>|[^\/>]*>.*?<\/attr>)/) { all, styleable, name ->
        if (styleable) return all
        if (definedAttrs.contains(name)) return ''
        ownAttrs << name
        all
      }
    }
    o.setText(t, 'UTF-8')
  }
  resDirs.add(0, out)
  definedAttrs.addAll(ownAttrs)
}

// 2. aapt2 compile and link
File flat = new File(work, 'compiled')
flat.deleteDir()
flat.mkdirs()
def compile = { File dir, String name ->
  File zip = new File(flat, name + '.flata')
  def (crc, cout, cerr) = run([aapt2, 'compile', '--dir', dir.path, '-o', zip.path])
  if (crc != 0) throw new IllegalStateException("aapt2 compile ${dir} failed:\n" + cerr.readLines().take(40).join('\n'))
  zip
}
def overlays = resDirs.collect { File d -> compile(d, "${d.parentFile.name}_${d.name}") }
// values/public.xml goes to aapt2 as --stable-ids: compiled, it would make those resources public, and aapt2
// then moves every other attr out to a type ^attr-private
File ownRes = new File(work, 'project-res')
ownRes.deleteDir()
File publicXml = new File(projectRes, 'values/public.xml')
projectRes.eachFileRecurse { File f ->
  if (!f.isFile() || f == publicXml) return
  File o = new File(ownRes, projectRes.toPath().relativize(f.toPath()).toString())
  o.parentFile.mkdirs()
  Files.copy(f.toPath(), o.toPath())
}
File stableIds = new File(work, 'stable-ids.txt')
stableIds.withWriter('UTF-8') { w ->
  (publicXml.text =~ /<public type="([^"]+)" name="([^"]+)" id="(0x[0-9a-fA-F]+)"/).each { m ->
    w << "${appPackage}:${m[1]}/${m[2]} = ${m[3]}\n"
  }
}
File own = compile(ownRes, 'project')
File idsFile = new File(work, 'ids.txt')
apk.parentFile.mkdirs()
def cmd = [aapt2, 'link', '-o', apk.path, '-I', frameworkApk.path, '--manifest', manifest.path, '--auto-add-overlay',
           '--no-version-vectors', '--stable-ids', stableIds.path, '--emit-ids', idsFile.path]
overlays.each { cmd += ['-R', it.path] }
cmd += ['-R', own.path]
// src/main/assets (the fonts the code loads by name) goes into the package, as a build puts it
File assets = new File(base, 'src/main/assets')
if (assets.isDirectory()) cmd += ['-A', assets.path]
appRSrc.deleteDir()
if (appRPackages) {
  appRSrc.mkdirs()
  cmd += ['--java', appRSrc.path, '--custom-package', appRPackages[0]]
  if (appRPackages.size() > 1) cmd += ['--extra-packages', appRPackages.drop(1).join(':')]
}
def (rc, out, err) = run(cmd)
if (rc != 0) {
  throw new IllegalStateException("aapt2 link failed (${rc}):\n" + err.readLines().take(60).join('\n'))
}
log "linked src/main/res and ${resDirs.size()} AARs' res into ${apk}"
// the R classes aapt2 wrote for the project's packages without R.java: its javadoc of every styleable
// (two thirds of each file) dropped, they compile faster
if (appRSrc.isDirectory()) appRSrc.eachFileRecurse { File f ->
  if (f.name == 'R.java') f.setText(f.getText('UTF-8').replaceAll(/(?s)\s*\/\*\*.*?\*\//, ''), 'UTF-8')
}

// 3. the ids aapt gave, and the libraries' R classes
def ids = [:]
idsFile.eachLine { String line ->
  def m = line =~ /^[^:]+:([\w-]+)\/(\S+) = 0x([0-9a-f]{8})$/
  if (m.find()) ids["${m.group(1)}/${m.group(2).replace('.', '_')}".toString()] = Long.parseLong(m.group(3), 16).intValue()
}
// the project's R.java files hold the ids: check that aapt gave each its own
int wrong = 0
new File(base, 'src/main/java').eachFileRecurse { File f ->
  if (f.name != 'R.java') return
  String type = null
  f.eachLine { String line ->
    def c = line =~ /public\s+static\s+final\s+class\s+(\w+)/
    if (c.find()) { type = c.group(1); return }
    def v = line =~ /public\s+static\s+(?:final\s+)?int\s+(\w+)\s*=\s*(\d+)\s*;/
    if (v.find() && type != 'styleable') {
      Integer got = ids["${type}/${v.group(1)}".toString()]
      if (got != Integer.parseInt(v.group(2))) {
        if (wrong++ < 20) log "id differs: ${f.path} ${type}.${v.group(1)} = ${v.group(2)}, aapt gave ${got}"
      }
    }
  }
}
if (wrong) throw new IllegalStateException("${wrong} resources of the R.java files did not get their ids (public.xml)")

rSrc.deleteDir()
def byPackage = [:].withDefault { [] }
aarDirs.each { File aar ->
  File rtxt = new File(aar, 'R.txt'), man = new File(aar, 'AndroidManifest.xml')
  if (!rtxt.isFile() || rtxt.length() == 0 || !man.isFile()) return
  def pm = man.text =~ /package="([^"]+)"/
  if (pm.find()) byPackage[pm.group(1)] << rtxt
}
int missing = 0
byPackage.each { String pkg, List<File> rtxts ->
  def types = new TreeMap<String, TreeMap<String, String>>()
  def styleables = [:]   // name -> original values
  def indexes = [:].withDefault { [:] }  // styleable -> index -> attr field name
  rtxts.each { File rtxt ->
    rtxt.eachLine { String line ->
      def p = line.split(' ', 4)
      if (p.length < 4) return
      if (p[1] == 'styleable') {
        if (p[0] == 'int[]') styleables[p[2]] = p[3].replaceAll(/[{}\s]/, '').split(',').findAll { it }
        else indexes[p[2]] = Integer.parseInt(p[3].trim())
        return
      }
      Integer id = ids["${p[1]}/${p[2]}".toString()]
      if (id == null) { id = 0x7eff0000 + missing++ }   // not in this package: an id that finds nothing
      types.computeIfAbsent(p[1]) { new TreeMap() }[p[2]] = String.format('0x%08x', id)
    }
  }
  def sb = new StringBuilder("package ${pkg};\n\n// from the R.txt of its AAR, with the ids of target/resources.ap_ (scripts/aapt-res.groovy)\n")
  sb << 'public final class R {\n  private R() {}\n'
  types.each { type, fields ->
    sb << "  public static final class ${type} {\n    private ${type}() {}\n"
    fields.each { n, v -> sb << "    public static final int ${n} = ${v};\n" }
    sb << '  }\n'
  }
  if (styleables) {
    sb << '  public static final class styleable {\n    private styleable() {}\n'
    // each index field belongs to the longest styleable name it starts with
    def owned = [:].withDefault { [:] }
    indexes.each { String k, int idx ->
      for (int pos = k.lastIndexOf('_'); pos > 0; pos = k.lastIndexOf('_', pos - 1)) {
        if (styleables.containsKey(k.substring(0, pos))) { owned[k.substring(0, pos)][idx] = k; break }
      }
    }
    styleables.each { String name, List vals ->
      // entry i of the array is the attr that the index field of value i names
      def entries = []
      vals.eachWithIndex { v, i ->
        String field = owned[name][i]
        String attr = field ? field.substring(name.length() + 1) : null
        Integer id = (attr && !attr.startsWith('android_')) ? ids["attr/${attr}".toString()] : null
        if (attr && !attr.startsWith('android_') && id == null) missing++
        entries << [field: field, id: id != null ? id : Long.decode(v).intValue()]
      }
      entries.sort { a, b -> Integer.compareUnsigned(a.id, b.id) }
      sb << "    public static final int[] ${name} = { ${entries.collect { String.format('0x%08x', it.id) }.join(', ')} };\n"
      entries.eachWithIndex { e, i -> if (e.field) sb << "    public static final int ${e.field} = ${i};\n" }
    }
    sb << '  }\n'
  }
  sb << '}\n'
  File f = new File(rSrc, pkg.replace('.', '/') + '/R.java')
  f.parentFile.mkdirs()
  f.setText(sb.toString(), 'UTF-8')
}
if (missing) log "${missing} R.txt symbols have no resource in the package (given ids of no package, 0x7eff....)"

def javac = ToolProvider.getSystemJavaCompiler()
def fm = javac.getStandardFileManager(null, null, null)
def sources = []
rSrc.eachFileRecurse { if (it.name.endsWith('.java')) sources << it }
if (appRSrc.isDirectory()) appRSrc.eachFileRecurse { if (it.name == 'R.java') sources << it }
classes.mkdirs()
def ok = javac.getTask(null, fm, null, ['--release', '17', '-nowarn', '-d', classes.path], null,
                       fm.getJavaFileObjectsFromFiles(sources)).call()
fm.close()
if (!ok) throw new IllegalStateException('the libraries\' R classes do not compile')
log "wrote and compiled ${sources.size() - appRPackages.size()} library R classes (target/generated-sources/aar-r) and " +
    "${appRPackages.size()} R classes of the project's packages without R.java (target/generated-sources/app-r)"

// 4. Robolectric's build-system properties
props.parentFile.mkdirs()
def p = new Properties()
p['android_merged_manifest'] = manifest.absolutePath
p['android_resource_apk'] = apk.absolutePath
p['android_custom_package'] = appPackage
props.withWriter { p.store(it, 'written by scripts/aapt-res.groovy: the manifest and resource package Robolectric loads') }
work.mkdirs()
stamp.text = new Date().toString()
