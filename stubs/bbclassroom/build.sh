#!/usr/bin/env bash
# Stand-in of the live classroom engine's JNI library (stubs/bbclassroom): builds, for this machine's
# architecture, <out>/libbbclassroom-jni.so from src/*.cpp (plain JNI, g++), the library that
# com.dalrarel.classroom.impl.LibClassroomImpl loads.
# Usage: stubs/bbclassroom/build.sh [out dir]   (default: target/native)
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
out=${1:-$root/target/native}
mkdir -p "$out"
jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")
echo "[bbclassroom] compiling libbbclassroom-jni.so"
${CXX:-g++} -std=c++17 -shared -fPIC -O1 -w -I"$jhome/include" -I"$jhome/include/linux" \
    -o "$out/libbbclassroom-jni.so" "$here"/src/*.cpp
