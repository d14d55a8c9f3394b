#!/usr/bin/env bash
# The probe: compiles ALL of src/main/java, whatever the keep-out list says, in target/probe,
# and prints the compile errors counted by package (Kotlin's first; javac's once Kotlin is clean).
# The full log stays in <probe dir>.log. Usage: [PROBE_DIR=target/probe-x] tools/probe.sh [package prefix whose errors to list]
# JAVAC=1 tools/probe.sh shows javac's errors before Kotlin is clean: it compiles the build's Kotlin
# (the keep-out list's .kt files stay out) with every Java file of src/main/java but the library residue.
cd "$(dirname "$0")/.."
D=$(realpath -m "${PROBE_DIR:-target/probe}")
mkdir -p "$(dirname "$D")"
ARGS=()
if [ -n "${JAVAC:-}" ]; then
  grep -v '^src/main/java/.*\.java$' keepout.txt > "$D.keepout"
  grep -E '^src/main/java/(androidx|com/tencent)/' keepout.txt >> "$D.keepout"
  ARGS=(-Dkeepout="$D.keepout")
fi
mvn -B -Pprobe compile -Dprobe.dir="$D" "${ARGS[@]}" > "$D.log" 2>&1
python3 tools/count-errors.py "$D.log" "${1:-}"
