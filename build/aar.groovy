// Runs inside Maven (gmavenplus, phase generate-sources, after dependency resolution).
// 1. unpacks every resolved AAR (transitive ones included) to target/aars/<g>/<a>-<v>/
// 2. re-points the AAR artifact at its classes.jar and marks it "added to class path", so that
//    kotlinc, javac and surefire (all of which read project.artifacts) see the classes
// 3. links app res + all AAR res with aapt v1 -> R.java for app + every library package, resources.ap_
// 4. writes com/android/tools/test_config.properties for Robolectric and target/test-classpath.txt
// 0. copies src/main/java less the files listed in build/excluded.txt to <buildDir>/src-build, the source
//    root of both kotlinc and javac, and adds stubs/ (stand-ins) as a second source root
import org.apache.maven.artifact.handler.DefaultArtifactHandler
import java.util.zip.ZipFile

def log = log
def target = new File(project.build.directory)
def base = project.basedir
def aarRoot = new File(target, 'aars')
def appPackage = project.properties['app.package']
def frameworkRes = project.properties['framework.res']

// ---- 0. the files in the build: src/main/java less build/excluded.txt ----
def excludedFile = new File((session.userProperties['excluded'] ?: project.properties['excluded']) ?: new File(base, 'build/excluded.txt').path)
def excluded = excludedFile.exists() ? excludedFile.readLines().findAll { !it.startsWith('#') }.collect { it.split('#')[0].trim() }.findAll { it } as Set : [] as Set
def srcJava = new File(base, 'src/main/java')
def srcBuild = new File(target, 'src-build')
srcBuild.deleteDir(); srcBuild.mkdirs()
srcJava.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def rel = srcJava.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, '/' as char)
  if (excluded.contains(rel)) return
  def out = new File(srcBuild, rel)
  out.parentFile.mkdirs()
  java.nio.file.Files.copy(f.toPath(), out.toPath(), java.nio.file.StandardCopyOption.COPY_ATTRIBUTES)
}
log.info("sources in the build: src/main/java less ${excluded.size()} excluded files")
project.addCompileSourceRoot(new File(base, 'stubs').path)

def jarHandler = new DefaultArtifactHandler('aar')
jarHandler.extension = 'aar'
jarHandler.language = 'java'
jarHandler.addedToClasspath = true

def unzip = { File zip, File dest ->
  new ZipFile(zip).withCloseable { zf ->
    zf.entries().each { e ->
      def out = new File(dest, e.name)
      if (!out.canonicalPath.startsWith(dest.canonicalPath)) throw new IllegalStateException("bad entry ${e.name}")
      if (e.directory) { out.mkdirs() } else {
        out.parentFile.mkdirs()
        zf.getInputStream(e).withCloseable { ins -> out.withOutputStream { os -> os << ins } }
      }
    }
  }
}

// AAR res/ is written for aapt2 and compileSdk 31+; rewrite what aapt v1 + the API-29 framework-res reject.
// Framework attrs known to the framework-res we link against (cached in target/)
def maxApi = ((session.userProperties['aapt.maxApi'] ?: project.properties['aapt.maxApi']) ?: '29') as int
def fwAttrsFile = new File(target, "framework-attrs-${new File(frameworkRes).length()}.txt")
if (!fwAttrsFile.exists()) {
  def dp = ['aapt', 'dump', 'resources', frameworkRes].execute()
  def dout = new StringBuffer(), derr = new StringBuffer()
  dp.waitForProcessOutput(dout, derr)
  def names = new TreeSet()
  (dout =~ / android:attr\/([A-Za-z0-9_]+)/).each { names << it[1] }
  if (names.size() < 500) throw new IllegalStateException("could not list framework attrs of ${frameworkRes}")
  target.mkdirs(); fwAttrsFile.text = names.join('\n') + '\n'
}
def fwAttrs = fwAttrsFile.readLines() as Set
// formats for placeholder attrs (app-namespace stand-ins for missing android: attrs in declare-styleables)
def placeholderFormats = [lStar: 'float']
def APP_NS = 'http://schemas.android.com/apk/res-auto'

// returns the set of placeholder attr names it introduced (android_X)
def fixRes = { File res ->
  def placeholders = new TreeSet()
  if (!res.isDirectory()) return placeholders
  // 1. resource folders for API > maxApi (values-v31, color-v31, values-night-v31, ...): the framework attrs/styles
  //    they use do not exist in the framework-res we link against -> drop them (the default folder stays)
  res.eachDir { d ->
    def m = (d.name =~ /-v(\d+)$/)
    if (m.find() && (m.group(1) as int) > maxApi) { d.deleteDir(); log.info("aapt v1: dropped ${d}") }
  }
  // 1b. res/navigation (aapt2 only type; aapt v1: "invalid resource directory name"): move graphs to res/xml,
  //     @navigation/x -> @xml/x; R.navigation.x is re-added to R.java after linking (see navAliases)
  res.eachDir { d ->
    def m = (d.name =~ /^navigation(-.*)?$/)
    if (!m.find()) return
    def xmlDir = new File(res, 'xml' + (m.group(1) ?: ''))
    xmlDir.mkdirs()
    d.eachFile { f -> f.renameTo(new File(xmlDir, f.name)); placeholders << ('@nav:' + f.name.replaceFirst(/\.xml$/, '')) }
    d.deleteDir()
    log.info("aapt v1: moved ${d.name}/ to ${xmlDir.name}/")
  }
  res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (!f.name.endsWith('.xml')) return
    def t = f.getText('UTF-8')
    if (t.contains('@navigation/')) f.setText(t.replace('@navigation/', '@xml/'), 'UTF-8')
  }
  // 2. <macro> (aapt2 only): collect, drop, and substitute @macro/x everywhere in this res dir
  def macros = [:]
  res.eachDirMatch(~/values.*/) { d ->
    d.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.getText('UTF-8')
      if (!t.contains('<macro')) return
      (t =~ /(?s)<macro\s+name="([^"]+)"\s*>(.*?)<\/macro>/).each { macros[it[1]] = it[2].trim() }
      f.setText(t.replaceAll(/(?s)<macro\s+name="[^"]+"\s*>.*?<\/macro>/, ''), 'UTF-8')
    }
  }
  if (macros) {
    // macros can refer to macros
    for (int i = 0; i < 5; i++) { macros.each { k, v -> if (v.startsWith('@macro/')) macros[k] = macros[v.substring(7)] ?: v } }
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
      if (!f.name.endsWith('.xml')) return
      def t = f.getText('UTF-8')
      if (!t.contains('@macro/')) return
      t = t.replaceAll(/@macro\/([A-Za-z0-9_.]+)/) { all, n -> def v = macros[n]; if (v == null) throw new IllegalStateException("unknown macro ${n} in ${f}"); v }
      f.setText(t, 'UTF-8')
    }
    log.info("aapt v1: expanded ${macros.size()} macros in ${res}")
  }
  res.eachDirMatch(~/values.*/) { d ->
    d.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.getText('UTF-8'), o = t
      // <id name="x"/> (aapt2 short form) -> <item type="id" name="x"/>
      t = t.replaceAll(/<id(\s)/, '<item type="id"$1').replaceAll(/<\/id>/, '</item>')
      // format="..." on an android: attr inside declare-styleable = "already defined" for aapt v1
      t = t.replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
      t = t.replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
      // <dimen name="x">30%</dimen>: aapt v1 allows a fraction only in the <item type="dimen"> form
      t = t.replaceAll(/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/, '<item name="$1" type="dimen">$2</item>')
      // 3. android:X unknown to the framework-res:
      //    in a declare-styleable -> app attr "android_X": aapt then still generates R.styleable.<S>_android_X
      //    (the field name the library's bytecode reads), pointing at an attr nobody sets
      t = t.replaceAll(/<attr\s+name="android:([A-Za-z0-9_]+)"\s*\/>/) { all, n ->
        if (fwAttrs.contains(n)) return all
        placeholders << n
        "<attr name=\"android_${n}\"/>"
      }
      //    in a style -> drop the item
      t = t.replaceAll(/(?s)<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>[^<]*<\/item>/) { all, n -> fwAttrs.contains(n) ? all : '' }
      if (t != o) { f.setText(t, 'UTF-8'); log.info("aapt v1 fix-ups applied to ${f}") }
    }
  }
  // aapt v1 does not accept a forward reference @id/x before the @+id/x that defines it: make every
  // reference a definition (@+id/ on an existing id is a no-op)
  res.eachDir { d ->
    if (d.name.startsWith('values')) return
    d.eachFileMatch(~/.*\.xml/) { f ->
      def t = f.getText('UTF-8'), o = t
      t = t.replace('"@id/', '"@+id/')
      // android:X="..." attribute unknown to the framework-res: lStar -> app:lStar (what ColorStateListInflaterCompat
      // reads below API 31), anything else -> dropped
      t = t.replaceAll(/\sandroid:([A-Za-z0-9_]+)(\s*=\s*"[^"]*")/) { all, n, v ->
        if (fwAttrs.contains(n)) return all
        if (n == 'lStar') return " app:lStar${v}"
        log.info("aapt v1: dropped android:${n} in ${f}")
        ''
      }
      if (t.contains(' app:') && !t.contains('xmlns:app=')) t = t.replaceFirst(/<([A-Za-z][^\s>\/]*)(\s|\/?>)/, "<\$1 xmlns:app=\"${APP_NS}\"\$2")
      if (t != o) f.setText(t, 'UTF-8')
    }
  }
  return placeholders
}

def libs = []   // [package, resDir, artifact]
project.artifacts.findAll { it.type == 'aar' }.sort { it.id }.each { a ->
  def dir = new File(aarRoot, "${a.groupId}/${a.artifactId}-${a.baseVersion}")
  def stamp = new File(dir, '.unpacked')
  if (!stamp.exists() || stamp.lastModified() < a.file.lastModified()) {
    dir.deleteDir(); dir.mkdirs()
    unzip(a.file, dir)
    new File(dir, 'aapt-v1-placeholders.txt').text = fixRes(new File(dir, 'res')).join('\n')
    stamp.text = a.file.path
  }
  def classes = new File(dir, 'classes.jar')
  if (!classes.exists()) {   // an AAR without code: give javac an empty jar
    new java.util.zip.ZipOutputStream(new FileOutputStream(classes)).close()
  }
  // jars inside the AAR (libs/*.jar, e.g. emoji2's repackaged.jar): merge them with classes.jar into one jar,
  // so the single artifact file still carries everything
  def inner = []
  def libsDir = new File(dir, 'libs'); if (libsDir.isDirectory()) libsDir.eachFileMatch(~/.*\.jar/) { inner << it }
  if (inner) {
    def merged = new File(dir, 'classes-merged.jar')
    if (!merged.exists() || merged.lastModified() < stamp.lastModified()) {
      def seen = new HashSet()
      new java.util.zip.ZipOutputStream(new FileOutputStream(merged)).withCloseable { zos ->
        ([classes] + inner.sort()).each { j ->
          new ZipFile(j).withCloseable { zf ->
            zf.entries().each { e ->
              if (e.directory || e.name == 'META-INF/MANIFEST.MF' || !seen.add(e.name)) return
              zos.putNextEntry(new java.util.zip.ZipEntry(e.name))
              zf.getInputStream(e).withCloseable { ins -> zos << ins }
              zos.closeEntry()
            }
          }
        }
      }
      log.info("AAR ${a.id}: merged inner jars ${inner*.name} into ${merged.name}")
    }
    classes = merged
  }
  a.file = classes
  a.artifactHandler = jarHandler
  def manifest = new File(dir, 'AndroidManifest.xml')
  def m = manifest.exists() ? (manifest.text =~ /(?s)<manifest\b[^>]*?\bpackage\s*=\s*"([^"]+)"/) : null
  def pkg = (m != null && m.find()) ? m.group(1) : null
  def res = new File(dir, 'res')
  def rtxt = new File(dir, 'R.txt')
  def hasRes = (res.isDirectory() && res.list().length > 0) || (rtxt.exists() && rtxt.length() > 0)
  if (a.scope == 'test') return   // test-only AARs (androidx.test:monitor...) need classes, not linked resources
  libs << [placeholders: new File(dir, 'aapt-v1-placeholders.txt').readLines().findAll { it }, pkg: pkg, res: (res.isDirectory() && res.list().length > 0) ? res : null, hasRes: hasRes, id: a.id]
}
log.info("AARs on the class path: ${libs.size()}")

// ---- aapt v1 link ----
def genR = new File(target, 'generated-sources/r')
def apk = new File(target, 'resources.ap_')
def manifest = new File(base, 'src/main/AndroidManifest.xml')
def srcRes = new File(base, 'src/main/res')
def appRes = new File(target, 'app-res')   // fixed-up copy of src/main/res
appRes.deleteDir()
srcRes.eachFileRecurse(groovy.io.FileType.FILES) { f ->
  def out = new File(appRes, srcRes.toPath().relativize(f.toPath()).toString())
  out.parentFile.mkdirs(); java.nio.file.Files.copy(f.toPath(), out.toPath())
}
fixRes(appRes)
// one definition (with format) of every placeholder attr introduced by the rewrite
def appFix = fixRes(appRes)
def navAliases = new TreeSet((libs.collectMany { it.placeholders } + appFix).findAll { it.startsWith('@nav:') }.collect { it.substring(5) })
def allPlaceholders = new TreeSet((libs.collectMany { it.placeholders } + appFix).findAll { !it.startsWith('@nav:') })
if (allPlaceholders) {
  def pf = new File(appRes, 'values/aapt-v1-placeholders.xml'); pf.parentFile.mkdirs()
  pf.text = '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n' + allPlaceholders.collect {
    "  <attr name=\"android_${it}\" format=\"${placeholderFormats[it] ?: 'reference|string|integer|float|boolean|color|dimension|fraction'}\"/>\n" }.join('') + '</resources>\n'
  log.info("aapt v1: placeholder attrs ${allPlaceholders}")
}
def assets = new File(base, 'src/main/assets')
def extraPkgs = libs.findAll { it.hasRes && it.pkg && it.pkg != appPackage }*.pkg.unique()
def cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', genR.path, '-F', apk.path,
           '--custom-package', appPackage]
if ((session.userProperties['aapt.nonConstantId'] ?: project.properties['aapt.nonConstantId']) == 'true') cmd << '--non-constant-id'
if (extraPkgs) { cmd << '--extra-packages'; cmd << extraPkgs.join(':') }
cmd += ['-S', appRes.path]
libs.findAll { it.res }.each { cmd += ['-S', it.res.path] }
if (assets.isDirectory()) cmd += ['-A', assets.path]
genR.deleteDir(); genR.mkdirs()
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def p = cmd.execute()
def out = new StringBuffer(), err = new StringBuffer()
p.waitForProcessOutput(out, err)
if (out) log.info(out.toString())
if (err) log.warn(err.toString())
if (p.exitValue() != 0) throw new IllegalStateException("aapt failed (exit ${p.exitValue()}), command in target/aapt-command.txt")
// R.navigation.x for graphs that were linked as xml (aapt v1 has no navigation type): alias of R.xml.x
if (navAliases) {
  genR.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    if (f.name != 'R.java') return
    def t = f.text
    def fields = navAliases.collect { n ->
      def m = (t =~ /(?s)public static final class xml \{.*?public static (?:final )?int ${n}=(0x[0-9a-f]+);/)
      m.find() ? "        public static ${t.contains('public static int ') ? '' : 'final '}int ${n}=${m.group(1)};\n" : ''
    }.join('')
    if (!fields) return
    def i = t.lastIndexOf('}')
    f.text = t.substring(0, i) + "    public static final class navigation {\n" + fields + "    }\n" + t.substring(i)
  }
}
project.addCompileSourceRoot(genR.path)

// ---- Robolectric: where the manifest / resources / apk are ----
def cfg = new File(target, 'test-classes/com/android/tools/test_config.properties')
cfg.parentFile.mkdirs()
cfg.text = """android_merged_manifest=${manifest.path}
android_merged_resources=${srcRes.path}
android_merged_assets=${assets.path}
android_resource_apk=${apk.path}
android_custom_package=${appPackage}
"""
// class paths for running tests outside surefire and for build/report.sh
new File(target, 'test-classpath.txt').text = project.testClasspathElements.join(File.pathSeparator)
new File(target, 'compile-classpath.txt').text = project.artifacts.findAll { it.artifactHandler.addedToClasspath && it.scope in ['compile', 'provided', 'system'] }*.file.join(File.pathSeparator)
