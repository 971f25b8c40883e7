#!/usr/bin/env bash
# Puts the copied AARs' classes on the class path and, for "main", makes R and the resource package
# with Debian's aapt; for "test", writes the configuration that Robolectric reads.
set -euo pipefail
mode=$1
target=$2
base=$(cd "$(dirname "$0")/.." && pwd)
pkg=taltarix.ipathology.cn.ihc
if [ "$mode" = main ]; then aars=$target/aars; classes=$target/classes; else aars=$target/test-aars; classes=$target/test-classes; fi
mkdir -p "$classes"
res=()
extra=()
for aar in "$aars"/*.aar; do
    [ -e "$aar" ] || continue
    dir=${aar%.aar}
    rm -rf "$dir" && mkdir -p "$dir"
    (cd "$dir" && jar xf "$aar")
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -e "$jar" ] && (cd "$classes" && jar xf "$jar")
    done
    rm -rf "$classes/META-INF"
    if [ -s "$dir/R.txt" ]; then
        extra+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
        [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && res+=(-S "$dir/res")
    fi
done
if [ "$mode" = main ]; then
    gen=$target/generated-sources/r
    rm -rf "$gen" && mkdir -p "$gen"
    assets=()
    [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
    aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" \
        -I /usr/share/android-framework-res/framework-res.apk -S "$base/src/main/res" "${res[@]}" \
        "${assets[@]}" -J "$gen" --extra-packages "$(IFS=:; echo "${extra[*]}")" -F "$target/resources.ap_"
    # Manifest.java is the app's own source file; aapt's copy is not compiled.
    rm -f "$gen/${pkg//.//}/Manifest.java"
else
    mkdir -p "$classes/com/android/tools"
    cat > "$classes/com/android/tools/test_config.properties" <<CONF
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
CONF
fi
