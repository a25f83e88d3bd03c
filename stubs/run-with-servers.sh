#!/usr/bin/env bash
# Runs a command (default: mvn -B test) with the stand-in servers of stubs/ up on loopback:
# the push service (stubs/push-server, PUSH_PORT, default 3210) and the image server
# (stubs/assets, IMAGE_PORT, default 3211). Both are stopped when the command ends.
set -euo pipefail
cd "$(dirname "$0")/.."
export PUSH_PORT="${PUSH_PORT:-3210}" IMAGE_PORT="${IMAGE_PORT:-3211}"

[ -d stubs/push-server/node_modules ] || npm ci --prefix stubs/push-server --no-audit --no-fund >/dev/null
node stubs/push-server/server.js >/dev/null & PUSH_PID=$!
python3 -m http.server "$IMAGE_PORT" --bind 127.0.0.1 --directory stubs/assets >/dev/null 2>&1 & IMAGE_PID=$!
trap 'kill "$PUSH_PID" "$IMAGE_PID" 2>/dev/null' EXIT
for port in "$PUSH_PORT" "$IMAGE_PORT"; do
  for _ in $(seq 50); do (echo >"/dev/tcp/localhost/$port") 2>/dev/null && break; sleep 0.2; done
done

if [ $# -eq 0 ]; then set -- mvn -B test; fi
"$@"
