#!/usr/bin/env python3
"""Lays out the sources the build compiles: <src> less the files that the keep-out list names,
hard-linked (or copied) into <out>. Usage: layout.py <src> <keep-out list | none> <out>

The list (keepout.txt): a line '## reason' gives the reason of the paths under it; a path line
is a file under src/main/java, relative to the project root; '#' starts a comment."""
import os, shutil, sys

src, keepout, out = sys.argv[1:4]
root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
kept_out = set()
if keepout != "none":
    for line in open(keepout, encoding="utf-8"):
        line = line.split("#", 1)[0].strip()
        if line:
            kept_out.add(os.path.normpath(os.path.join(root, line)))
shutil.rmtree(out, ignore_errors=True)
n = 0
for d, _, files in os.walk(src):
    for f in files:
        p = os.path.join(d, f)
        if p in kept_out:
            continue
        q = os.path.join(out, os.path.relpath(p, src))
        os.makedirs(os.path.dirname(q), exist_ok=True)
        try:
            os.link(p, q)
        except OSError:
            shutil.copy2(p, q)
        n += 1
print(f"layout: {n} source files, {len(kept_out)} kept out")
