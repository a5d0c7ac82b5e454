#!/usr/bin/env bash
# Run by Maven in generate-sources. Unpacks the AARs that it copied to target/aar (their classes
# into target/classes), then makes R, the resource apk and Robolectric's test_config.properties
# with Debian's aapt.
set -eu
cd "$(dirname "$0")"
root=$PWD t=$PWD/target
res=(-S src/main/res) pkgs=()
mkdir -p "$t/classes" "$t/r" "$t/test-classes/com/android/tools"
for a in "$t"/aar/*.aar; do
	d=${a%.aar}
	rm -rf "$d" && mkdir "$d" && (cd "$d" && jar xf "$a")
	[ -f "$d/classes.jar" ] && (cd "$t/classes" && jar xf "$d/classes.jar")
	[ -d "$d/res" ] && res+=(-S "$d/res")
	pkgs+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | cut -d'"' -f2)")
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res[@]}" -A src/main/assets \
	-I /usr/share/android-framework-res/framework-res.apk -J "$t/r" \
	--extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F "$t/res.apk"
cat >"$t/test-classes/com/android/tools/test_config.properties" <<EOF
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_merged_assets=$root/src/main/assets
android_resource_apk=$t/res.apk
android_custom_package=com.telveza.shmedana5v
EOF
