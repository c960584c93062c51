#!/bin/sh
# Builds the native-lib stand-in (native-lib.c) into $1/libnative-lib.so.
set -e
: "${JAVA_HOME:=$(dirname "$(dirname "$(readlink -f "$(which javac)")")")}"
mkdir -p "$1"
gcc -shared -fPIC -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
    -o "$1/libnative-lib.so" "$(dirname "$0")/native-lib.c"
