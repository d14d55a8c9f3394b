#!/usr/bin/env python3
"""Counts the compile errors of a Maven log by package (folder under src/main/java) and by phase.
Usage: count-errors.py <log> [package prefix: also list those errors]"""
import collections, re, sys

log, prefix = sys.argv[1], (sys.argv[2] if len(sys.argv) > 2 else "")
kotlin = re.compile(r"^\[ERROR\] file://(\S+?):(\d+):(\d+) (.*)")
javac = re.compile(r"^\[ERROR\] (/\S+?\.java):\[(\d+),(\d+)\] (.*)")
counts = {"kotlin": collections.Counter(), "javac": collections.Counter()}
listed, seen = [], set()
for line in open(log, encoding="utf-8", errors="replace"):
    for phase, rx in (("kotlin", kotlin), ("javac", javac)):
        m = rx.match(line)
        if not m or line in seen:  # Maven repeats javac's errors in its summary
            continue
        seen.add(line)
        path = m.group(1)
        rel = re.split(r"/(?:build-src|src/main/java|stubs/libs)/", path)[-1]
        pkg = ".".join(rel.split("/")[:-1]) or "(default)"
        counts[phase][pkg] += 1
        if prefix and pkg.startswith(prefix):
            listed.append(f"{rel}:{m.group(2)}:{m.group(3)} {m.group(4)}")
for phase in ("kotlin", "javac"):
    c = counts[phase]
    if c:
        print(f"== {phase}: {sum(c.values())} errors in {len(c)} packages")
        for pkg, n in sorted(c.items()):
            print(f"{n:6d}  {pkg}")
if not any(counts.values()):
    print("no compile errors" if "BUILD SUCCESS" in open(log, errors="replace").read() else "no compile errors counted: see the log")
for l in listed:
    print(l)
