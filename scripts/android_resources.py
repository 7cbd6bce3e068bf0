#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): puts the AAR libraries on the class path and links
the resources with Debian's aapt.

1. Each AAR in target/aars (main) and target/test-aars (tests only) is unpacked; its classes.jar and
   libs/*.jar go into target/classes (main) or target/test-aar-classes (tests).
2. Each AAR's res/ is rewritten into a form that aapt 1 reads (it was written for aapt2).
3. The app's manifest is merged with the libraries' manifests (their components, meta-data and
   permissions, as Android's manifest merger does) into target/AndroidManifest.xml.
4. aapt links src/main/res with every library's res into R.java for the app's package, the
   module packages the code imports and each library package, and into target/resources.ap_
   (the resource table and assets that Robolectric reads).
"""
import os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
# Module R classes that the code imports besides the app's own.
MODULE_PACKAGES = ['de.braberio.common', 'de.braberio.payments', 'com.talsano.surveys', 'common', 'orders', 'checkout']

base, target, android_all = sys.argv[1], sys.argv[2], sys.argv[3]
# Framework attributes newer than aapt's API 29 table, dropped from the styleables: styleable -> names.
NEWER_ATTRS = {}
aar_dir = os.path.join(target, 'aar')


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(aar_dir, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    os.makedirs(classes_dir, exist_ok=True)
    jars = [os.path.join(out, 'classes.jar')]
    libs = os.path.join(out, 'libs')
    if os.path.isdir(libs):
        jars += [os.path.join(libs, j) for j in sorted(os.listdir(libs)) if j.endswith('.jar')]
    for jar in jars:
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for entry in z.namelist():
                    # Kotlin finds the libraries' top-level functions (the -ktx extensions) through their .kotlin_module
                    if entry.endswith('.class') and not entry.startswith('META-INF/') or entry.endswith('.kotlin_module'):
                        z.extract(entry, classes_dir)
    return out


def framework_attrs():
    dump = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], capture_output=True, text=True).stdout
    return set(re.findall(r'spec resource 0x[0-9a-f]+ android:attr/(\w+)', dump))


def too_new(folder):
    return any(re.fullmatch(r'v(\d+)', q) and int(q[1:]) >= 30 for q in folder.split('-')[1:])


def expand_macros(text, macros):
    for _ in range(5):
        text = re.sub(r'@macro/([\w.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
    return text


def fix_values(text, known):
    text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<attr name="(android:[^"]+)" format="[^"]*"\s*/>', r'<attr name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>',
                  r'<item name="\1" type="dimen" format="fraction">\2</item>', text)

    def known_attr(m):
        return m.group(0) if m.group(1) in known else ''
    text = re.sub(r'\s*<item name="android:(\w+)">[^<]*</item>', known_attr, text)

    def dedupe(m):
        styleable = re.search(r'name="([^"]+)"', m.group(1)).group(1)
        seen, lines = set(), []
        for attr in re.findall(r'<attr\b[^>]*?/>|<attr\b[^>]*>.*?</attr>',
                               re.sub(r'<!--.*?-->', '', m.group(2), flags=re.S), re.S):
            name = re.search(r'name="([^"]+)"', attr).group(1)
            if name.startswith('android:') and name[8:] not in known:
                NEWER_ATTRS.setdefault(styleable, set()).add(name[8:])
            elif name not in seen:
                seen.add(name)
                lines.append(attr)
        return m.group(1) + '\n'.join(lines) + m.group(3)
    return re.sub(r'(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)', dedupe, text, flags=re.S)


def fix_xml(text, known):
    text = re.sub(r'"@id/', '"@+id/', text)
    return re.sub(r'\s+android:(\w+)="[^"]*"', lambda m: m.group(0) if m.group(1) in known else '', text)


def fix_res(src, dst, known):
    if os.path.isdir(dst):
        shutil.rmtree(dst)
    os.makedirs(dst)
    macros = {}
    for folder in os.listdir(src):
        if folder.startswith('values'):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding='utf-8').read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder in sorted(os.listdir(src)):
        if too_new(folder):
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            s, d = os.path.join(src, folder, f), os.path.join(dst, folder, f)
            if f.endswith('.xml'):
                text = expand_macros(open(s, encoding='utf-8').read(), macros)
                text = fix_values(text, known) if folder.startswith('values') else fix_xml(text, known)
                open(d, 'w', encoding='utf-8').write(text)
            else:
                shutil.copyfile(s, d)


def framework_attr_ids():
    out = subprocess.run(['javap', '-constants', '-classpath', android_all, 'android.R$attr'],
                         capture_output=True, text=True).stdout
    return {m.group(1): int(m.group(2)) for m in re.finditer(r'int (\w+) = (-?\d+);', out)}


def add_newer_attrs(r_java, ids):
    """Puts the dropped framework attributes back into each styleable of an R.java, with the ids of
    the Android version that Robolectric runs, keeping each array sorted as aapt writes it."""
    text = open(r_java, encoding='utf-8').read()
    parts = re.split(r'(public static final int\[\] \w+ = \{[^}]*\};)', text)
    for i in range(1, len(parts), 2):
        name, body = re.match(r'public static final int\[\] (\w+) = \{([^}]*)\};', parts[i]).groups()
        if name not in NEWER_ATTRS:
            continue
        values = [int(v, 16) for v in re.findall(r'0x[0-9a-fA-F]+', body)]
        added = {a: ids[a] for a in sorted(NEWER_ATTRS[name]) if a in ids}
        ordered = sorted(values + list(added.values()))
        parts[i] = 'public static final int[] %s = {\n            %s\n        };' % (
            name, ', '.join('0x%08x' % v for v in ordered))
        rest = parts[i + 1]
        rest = re.sub(r'(public static final int %s_\w+ = )(\d+);' % name,
                      lambda m: m.group(1) + str(ordered.index(values[int(m.group(2))])) + ';', rest)
        extra = ''.join('        public static final int %s_android_%s = %d;\n' % (name, a, ordered.index(v))
                        for a, v in added.items())
        parts[i + 1] = '\n' + extra + rest
    open(r_java, 'w', encoding='utf-8').write(''.join(parts))


ANDROID = '{http://schemas.android.com/apk/res/android}'
TOOLS = '{http://schemas.android.com/tools}'


def merge_manifests(app_manifest, libraries, out):
    """Adds each library's uses-permission and application components to the app's manifest; a
    component named twice is one element with the meta-data of both, less those that the app's
    manifest marks tools:node="remove"."""
    ET.register_namespace('android', ANDROID[1:-1])
    ET.register_namespace('tools', TOOLS[1:-1])
    tree = ET.parse(app_manifest)
    root = tree.getroot()
    package = root.get('package')
    application = root.find('application')
    permissions = {e.get(ANDROID + 'name') for e in root.findall('uses-permission')}
    components = {(e.tag, e.get(ANDROID + 'name')): e for e in application}
    for library in libraries:
        text = open(library, encoding='utf-8').read().replace('${applicationId}', package)
        lib = ET.fromstring(text)
        for e in lib.findall('uses-permission'):
            if e.get(ANDROID + 'name') not in permissions:
                permissions.add(e.get(ANDROID + 'name'))
                root.insert(list(root).index(application), strip_tools(e))
        lib_application = lib.find('application')
        for e in [] if lib_application is None else list(lib_application):
            key = (e.tag, e.get(ANDROID + 'name'))
            if key in components:
                names = {c.get(ANDROID + 'name') for c in components[key]}
                components[key].extend(strip_tools(c) for c in e if c.get(ANDROID + 'name') not in names)
            else:
                components[key] = strip_tools(e)
                application.append(components[key])
    for parent in root.iter():
        for e in [c for c in parent if c.get(TOOLS + 'node') == 'remove']:
            parent.remove(e)
    tree.write(out, encoding='utf-8', xml_declaration=True)


def strip_tools(element):
    for e in element.iter():
        for key in [k for k in e.attrib if k.startswith(TOOLS)]:
            del e.attrib[key]
    return element


def package_of(manifest):
    return re.search(r'package="([^"]+)"', open(manifest, encoding='utf-8').read()).group(1)


def main():
    known = framework_attrs()
    res_dirs, packages, manifests = [], [], []
    for sub, classes in (('aars', 'classes'), ('test-aars', 'test-aar-classes')):
        folder = os.path.join(target, sub)
        for aar in sorted(os.listdir(folder)) if os.path.isdir(folder) else []:
            out = unpack(os.path.join(folder, aar), os.path.join(target, classes))
            if sub == 'aars' and os.path.isdir(os.path.join(out, 'res')):
                fixed = os.path.join(target, 'aar-res', os.path.basename(out))
                fix_res(os.path.join(out, 'res'), fixed, known)
                res_dirs.append(fixed)
                packages.append(package_of(os.path.join(out, 'AndroidManifest.xml')))
            if sub == 'aars':
                manifests.append(os.path.join(out, 'AndroidManifest.xml'))
    merged = os.path.join(target, 'AndroidManifest.xml')
    merge_manifests(os.path.join(base, 'src/main/AndroidManifest.xml'), manifests, merged)
    gen = os.path.join(target, 'generated-sources', 'r')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', merged, '-I', FRAMEWORK,
           '-S', os.path.join(base, 'src/main/res')]
    for d in res_dirs:
        cmd += ['-S', d]
    assets = os.path.join(base, 'src/main/assets')
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    extra = sorted(set(packages + MODULE_PACKAGES))
    cmd += ['--extra-packages', ':'.join(extra), '-J', gen, '-F', os.path.join(target, 'resources.ap_')]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stderr)
        sys.exit(result.returncode)
    ids = framework_attr_ids()
    for folder, _, files in os.walk(gen):
        if 'R.java' in files:
            add_newer_attrs(os.path.join(folder, 'R.java'), ids)


main()
