#!/bin/bash
# Unpacks the AAR dependencies' classes onto the class path and runs Debian's aapt to make R and
# the resource apk (target/resources.ap_) that Robolectric reads. Called by Maven: aapt.sh <target dir>
set -e
target=$1
base=$(dirname "$target")
res=()
packages=
for aar in "$target"/aar/*/*.aar; do
    scope=$(basename "$(dirname "$aar")")
    dir="$target/aar-unpacked/$(basename "$aar" .aar)"
    classes="$target/classes"
    [ "$scope" = test ] && classes="$target/test-classes"
    rm -rf "$dir" && mkdir -p "$dir" "$classes"
    unzip -qo "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$classes"
    done
    if [ "$scope" != test ] && [ -n "$(ls -A "$dir/res" 2>/dev/null)" ]; then
        res+=(-S "$dir/res")
        if [ -s "$dir/R.txt" ]; then
            packages="$packages${packages:+:}$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
        fi
    fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" \
    -J "$target/generated-sources/r" -F "$target/resources.ap_"
