#!/usr/bin/env bash
# Regenerates the game's data files and placeholder art under src/main/assets/bin.
# Each Gen*.java here is a single-file program (java 11+ runs it from source).
set -euo pipefail
cd "$(dirname "$0")/../.."
for f in tools/gen/Gen*.java; do
	java -Djava.awt.headless=true "$f"
done
