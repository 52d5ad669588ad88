#!/usr/bin/env bash
# Puts the classes of the AARs that Maven copied to target/ on the class paths, and has aapt write
# R (for the app and for each AAR's package) and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/../target"
res=(-S ../src/main/res)
packages=()
unpack() { # aar, folder its classes go to
    local dir="${1%.aar}"
    unzip -qo "$1" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$2"; fi
}
for aar in aars/*.aar; do
    unpack "$aar" classes
    if [ -d "${aar%.aar}/res" ]; then res+=(-S "${aar%.aar}/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar%.aar}/AndroidManifest.xml" | head -n 1)")
done
for aar in test-aars/*.aar; do unpack "$aar" test-classes; done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors -M ../src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" -J generated-sources/r -F resources.ap_
