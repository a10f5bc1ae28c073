#!/usr/bin/env bash
# Rewrites the README's list of files outside the build from what git tracks under unbuilt/.
cd "$(dirname "$0")/.."
sed -i '/^## Files outside the build/,$d' README.md
{
  echo "## Files outside the build"
  echo
  echo "Library internals and decompiled lambda classes that nothing of the app's own code calls, moved"
  echo "unchanged to the same path under \`unbuilt/\`:"
  echo
  git ls-files unbuilt | sed 's/^/- /'
} >> README.md
