#!/usr/bin/env python3
"""Build step run by Maven (generate-sources): unpacks the AARs and links the Android
resources with Debian's aapt2.

- Each AAR of target/aars: classes.jar (with its .kotlin_module, which Kotlin needs for
  top-level functions) into target/classes, res/ compiled with aapt2
  (material's <macro> resources inlined first: this aapt2 predates them).
- Each test AAR of target/test-aars: classes.jar into target/test-classes.
- tools/android-ext: public framework resources newer than Debian's API 29
  framework-res.apk, linked first as a small `android` package with their real ids.
- src/main/res and the AARs' res (with src/main/assets) are linked into target/resources.ap_ with R.java for
  the manifest package, com.sp.shuftipro_sdk and every AAR package; the ids of the
  hand-held com/alvavik/rackmonthpicker/R.java are pinned (tools/stable-ids.txt).
"""
import glob, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = sys.argv[1] if len(sys.argv) > 1 else os.path.join(ROOT, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
EXTRA_PACKAGES = ["com.sp.shuftipro_sdk"]


def run(*cmd):
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit("failed: " + " ".join(cmd[:3]))


def unpack(aar, classes):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(T, "aar", name)
    if not os.path.isdir(out):
        zipfile.ZipFile(aar).extractall(out)
    jar = os.path.join(out, "classes.jar")
    if os.path.exists(jar):
        with zipfile.ZipFile(jar) as z:
            z.extractall(classes, [n for n in z.namelist() if not n.startswith("META-INF/") or n.endswith(".kotlin_module")])
    return name, out


def inline_macros(res):
    macros = {}
    for f in glob.glob(os.path.join(res, "values*", "*.xml")):
        for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', open(f).read()):
            macros[m.group(1)] = m.group(2).strip()
    if not macros:
        return
    for f in glob.glob(os.path.join(res, "*", "*.xml")):
        text = open(f).read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(f, "w").write(new)


def main():
    flat = os.path.join(T, "res-flat")
    rdir = os.path.join(T, "generated-sources", "r")
    for d in (flat, rdir, os.path.join(T, "classes"), os.path.join(T, "test-classes")):
        os.makedirs(d, exist_ok=True)
    packages, zips = [], []
    for aar in sorted(glob.glob(os.path.join(T, "aars", "*.aar"))):
        name, out = unpack(aar, os.path.join(T, "classes"))
        manifest = open(os.path.join(out, "AndroidManifest.xml")).read()
        packages.append(re.search(r'package="([^"]+)"', manifest).group(1))
        res = os.path.join(out, "res")
        if os.path.isdir(res) and os.listdir(res):
            z = os.path.join(flat, name + ".zip")
            if not os.path.exists(z):
                inline_macros(res)
                run("aapt2", "compile", "--dir", res, "-o", z)
            zips.append(z)
    main_aars = {os.path.basename(a) for a in glob.glob(os.path.join(T, "aars", "*.aar"))}
    for aar in sorted(glob.glob(os.path.join(T, "test-aars", "*.aar"))):
        if os.path.basename(aar) not in main_aars:
            unpack(aar, os.path.join(T, "test-classes"))

    ext = os.path.join(T, "android-ext.apk")
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "tools", "android-ext", "res"),
        "-o", os.path.join(T, "android-ext.zip"))
    run("aapt2", "link", "-o", ext, "-I", FRAMEWORK, "--stable-ids", os.path.join(ROOT, "tools", "android-ext", "ids.txt"),
        "--manifest", os.path.join(ROOT, "tools", "android-ext", "AndroidManifest.xml"),
        os.path.join(T, "android-ext.zip"))

    own = os.path.join(flat, "main.zip")
    if os.path.exists(own):
        os.remove(own)
    run("aapt2", "compile", "--dir", os.path.join(ROOT, "src", "main", "res"), "-o", own)
    shutil.rmtree(rdir)
    extra = sorted(set(packages + EXTRA_PACKAGES) - {"com.lannera.android"})
    run("aapt2", "link", "-o", os.path.join(T, "resources.ap_"), "-I", FRAMEWORK, "-I", ext,
        "--manifest", os.path.join(ROOT, "src", "main", "AndroidManifest.xml"),
        "--java", rdir, "--extra-packages", ":".join(extra), "--auto-add-overlay",
        "--stable-ids", os.path.join(ROOT, "tools", "stable-ids.txt"),
        "-A", os.path.join(ROOT, "src", "main", "assets"),
        *[a for z in zips + [own] for a in ("-R", z)])


if __name__ == "__main__":
    main()
