#!/usr/bin/env bash
# The probe: compiles ALL of src/main/java, whatever the keep-out list says, in target/probe,
# and prints the compile errors counted by package (Kotlin's first; javac's once Kotlin is clean).
# The full log stays in <probe dir>.log. Usage: [PROBE_DIR=target/probe-x] tools/probe.sh [package prefix whose errors to list]
cd "$(dirname "$0")/.."
D=$(realpath -m "${PROBE_DIR:-target/probe}")
mkdir -p "$(dirname "$D")"
mvn -B -Pprobe compile -Dprobe.dir="$D" > "$D.log" 2>&1
python3 tools/count-errors.py "$D.log" "${1:-}"
