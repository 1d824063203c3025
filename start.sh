#!/usr/bin/env bash
# Starts the backend stand-in (stubs/backend) on 127.0.0.1:3100, then runs the app in its host,
# Robolectric, as Android starts it (AppStart), printing each screen it reaches.
set -euo pipefail
cd "$(dirname "$0")"
python3 -m http.server 3100 --bind 127.0.0.1 --directory stubs/backend >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
mvn -B -q test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
