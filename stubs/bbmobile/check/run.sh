#!/usr/bin/env bash
# Stand-in of the native core BlackboardMobile (stubs/bbmobile): compiles and runs NativeCheck.java against the
# peers in <classes> and the libraries in <native> (defaults: target/classes, target/native), in a fresh store.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd); root=$(cd "$here/../../.." && pwd)
classes=${1:-$root/target/classes}; native=${2:-$root/target/native}
cp="$classes:$(cat "$root/target/classpath.txt")"
work=$(mktemp -d)
javac -nowarn -cp "$cp" -d "$work" "$here/NativeCheck.java"
java -Djava.library.path="$native" -cp "$work:$cp" NativeCheck "$work"
