#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that the dependency plugin copied, puts their
# classes where javac and the tests find them, and compiles src/main/res with the AARs' resources
# through Debian's aapt into R.java files and the resource apk that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar/unpacked" "$t/aar/test-classes" "$t/generated-sources/r"
mkdir -p "$t/aar/unpacked" "$t/generated-sources/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
for aar in "$t"/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/unpacked/$name"
    unzip -q -o "$aar" -d "$dir"
    # Test-only AARs (those Robolectric brings) go on the tests' class path alone (see pom.xml).
    classes="$t/aar/test-classes"
    [ -f "$t/aar/main/$name.aar" ] && classes="$t/classes"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$classes"
    if [ -d "$dir/res" ] && [ -f "$t/aar/main/$name.aar" ]; then
        # aapt v1 reads no <id name="x"/>, which aapt2 writes in some values files.
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i -E 's/<id name="([^"]*)"[^>]*\/>/<item type="id" name="\1"\/>/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$t/generated-sources/r" \
    --extra-packages "$extra" -F "$t/app.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_resource_apk=$PWD/$t/app.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=evrinor.constructioncalculator
EOF
