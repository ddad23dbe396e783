#!/usr/bin/env python3
"""Writes an R class for each AAR from its R.txt, so the AAR's classes find their own R at run time.

Usage: aar_r.py <dir with .aar files> <output source dir>
The AARs ship R.txt with placeholder ids (0x0); each entry gets a unique id in package 0x7e here,
apart from the app's 0x7f resources that aapt builds. Only ids, tags and styleable indexes are
used this way; the AARs' own resources are not packed.
"""
import os, re, sys, zipfile

aar_dir, out_dir = sys.argv[1], sys.argv[2]
next_id = {}

def new_id(kind):
    type_index = next_id.setdefault(("type", kind), len([k for k in next_id if k[0] == "type"]) + 1)
    n = next_id.get(kind, 0)
    next_id[kind] = n + 1
    return 0x7e000000 | (type_index << 16) | n

for name in sorted(os.listdir(aar_dir)):
    if not name.endswith(".aar"):
        continue
    with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
        names = aar.namelist()
        if "R.txt" not in names:
            continue
        rtxt = aar.read("R.txt").decode()
        package = re.search(r'package="([^"]+)"', aar.read("AndroidManifest.xml").decode()).group(1)
    classes = {}
    for line in rtxt.splitlines():
        parts = line.split(" ", 3)
        if len(parts) < 4:
            continue
        jtype, kind, field, value = parts
        if jtype == "int[]":
            count = value.count(",") + 1 if value.strip("{} ") else 0
            value = "{ " + ", ".join(hex(new_id("attr")) for _ in range(count)) + " }"
        elif kind == "styleable":
            value = value.strip()
        else:
            value = hex(new_id(kind))
        classes.setdefault(kind, []).append("        public static final %s %s = %s;" % (jtype, field, value))
    if not classes:
        continue
    path = os.path.join(out_dir, *package.split("."))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, "R.java"), "w") as out:
        out.write("package %s;\n\npublic final class R {\n" % package)
        for kind, fields in classes.items():
            out.write("    public static final class %s {\n%s\n    }\n" % (kind, "\n".join(fields)))
        out.write("}\n")
