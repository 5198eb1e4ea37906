#!/usr/bin/env bash
# Stand-in of the native core BlackboardMobile (stubs/bbmobile): builds, for this machine's architecture,
#   <out>/gen/...                  the headers of BBMobileSDK, generated from the compiled peers (gen/GenHeaders.java)
#   <out>/libBlackboardMobile.so   the stand-in core (src/*.cpp + the generated bodies), over SQLite
#   <out>/libjniBbMobile.so        the JNI side, generated and compiled by JavaCPP's own builder from the peers
# Usage: stubs/bbmobile/build.sh [classes dir] [out dir] [class path]   (defaults: target/classes target/native,
# the class path of target/classpath.txt). Needs g++ and Debian's libsqlite3-dev.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
root=$(cd "$here/../.." && pwd)
classes=$(cd "${1:-$root/target/classes}" && pwd)
out=${2:-$root/target/native}
mkdir -p "$out"; out=$(cd "$out" && pwd)
cp=${3:-$(cat "$root/target/classpath.txt")}
javacpp=$(tr ':' '\n' <<<"$cp" | grep -m1 '/javacpp-[0-9.]*\.jar$' || true)
[ -n "$javacpp" ] || javacpp=$(ls ~/.m2/repository/org/bytedeco/javacpp/1.5.12/javacpp-1.5.12.jar)
cxx=${CXX:-g++}
jobs=$(nproc 2>/dev/null || echo 2)
jhome=$(dirname "$(dirname "$(readlink -f "$(command -v javac || command -v java)")")")

if [ ! -d "$classes/com/melnofen/mobile" ]; then
  echo "[bbmobile] no compiled peers under $classes/com/melnofen/mobile: nothing to build"; exit 0
fi
echo "[bbmobile] generating the headers from the peers in $classes"
java "$here/gen/GenHeaders.java" "$classes" "$cp" "$out/gen" 2> "$out/gen-warnings.txt" || { cat "$out/gen-warnings.txt"; exit 1; }
tail -1 "$out/gen-warnings.txt"

echo "[bbmobile] compiling the stand-in core libBlackboardMobile.so"
mkdir -p "$out/obj"
flags=(-std=c++17 -fPIC -g0 -w -I"$out/gen/include" -I"$here/include" -I"$jhome/include" -I"$jhome/include/linux" -DBBM_SAMPLE_DATA="\"$here/sample-data.sql\"")
objs=()
compile() {  # src obj: compiles only when the source or the headers changed
  local src=$1 obj=$2
  local stale=0 h
  for h in "$out/gen/include/bbmobile_all.h" "$here"/include/*.h; do [ "$h" -nt "$obj" ] && stale=1; done
  if [ ! -f "$obj" ] || [ "$src" -nt "$obj" ] || [ $stale = 1 ]; then
    local opt=-O1; [[ "$src" == */bbmobile_gen_* ]] && opt=-O0
    "$cxx" "${flags[@]}" $opt -c "$src" -o "$obj" 2> "$obj.log" || return 1
  fi
}
pids=(); names=()
for src in "$out"/gen/src/bbmobile_gen_*.cpp "$here"/src/*.cpp; do
  obj="$out/obj/$(basename "$src" .cpp).o"
  compile "$src" "$obj" & pids+=($!); names+=("$src|$obj")
  while [ "$(jobs -rp | wc -l)" -ge "$jobs" ]; do sleep 0.2; done
done
for i in "${!pids[@]}"; do
  src=${names[$i]%%|*}; obj=${names[$i]##*|}
  if wait "${pids[$i]}"; then objs+=("$obj")
  elif [[ "$src" == "$out"/gen/src/* ]]; then cat "$obj.log"; exit 1
  else
    # a hand-written service file that names peers this build does not have: its calls keep the weak
    # default answers (the error response); say so
    echo "[bbmobile] skipped $(basename "$src") (it needs peers that are not compiled yet):"; head -5 "$obj.log"; rm -f "$obj"
  fi
done
"$cxx" -shared -o "$out/libBlackboardMobile.so" "${objs[@]}" -Wl,--no-undefined -lsqlite3 -ldl

if [ -f "$out/libjniBbMobile.so" ] && [ ! "$out/gen/include/bbmobile_all.h" -nt "$out/libjniBbMobile.so" ] \
   && [ ! "$out/gen/peer-classes.txt" -nt "$out/libjniBbMobile.so" ] \
   && [ -z "$(find "$classes/com/melnofen/mobile" -name '*.class' -newer "$out/libjniBbMobile.so" -print -quit)" ]; then
  echo "[bbmobile] libjniBbMobile.so is up to date"; exit 0
fi
echo "[bbmobile] building libjniBbMobile.so with JavaCPP's builder"
mapfile -t peers < "$out/gen/peer-classes.txt"
: > "$out/left-out.txt"
for round in 1 2 3; do
  if java -jar "$javacpp" -cp "$classes:$cp" -Dplatform.includepath="$out/gen/include:$here/include" \
      -Dplatform.linkpath="$out" -Xcompiler -std=c++17 -Xcompiler -O0 -Xcompiler -w -d "$out" -o jniBbMobile "${peers[@]}" \
      > "$out/javacpp.log" 2>&1; then
    break
  fi
  # a peer whose JNI code does not compile against the stand-in (a form the generator does not know yet) is
  # left out, so that all the others still work; say which
  bad=$(grep -oE "In (member )?function [^J]*Java_[A-Za-z0-9_]+" "$out/javacpp.log" | grep -oE 'Java_[A-Za-z0-9_]+' \
        | sed -E 's/^Java_//; s/_[A-Za-z0-9]+$//; s/_00024/$/g; s/_1/\x01/g; s/_/./g; s/\x01/_/g' | sort -u)
  if [ -z "$bad" ] || [ "$round" = 3 ]; then grep -m20 -E 'error' "$out/javacpp.log"; tail -5 "$out/javacpp.log"; exit 1; fi
  echo "[bbmobile] left out of libjniBbMobile.so (their JNI code does not compile against the stand-in):"; echo "$bad" | sed 's/^/  /'
  echo "$bad" >> "$out/left-out.txt"
  mapfile -t peers < <(printf '%s\n' "${peers[@]}" | grep -vxFf <(echo "$bad") | grep -vF -f <(echo "$bad" | sed 's/$/$/'))
done
ls -la "$out/libjniBbMobile.so" "$out/libBlackboardMobile.so"
