#!/bin/bash
# Unpacks the aars that Maven copied to target/aar and runs Debian's aapt once for the resource
# package and every R class. Called by the pom at generate-sources.
set -e
T=target
res=()
packages=()
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
for aar in $T/aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=$T/aar/unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -qo "$aar" -d "$dir"
    main=false
    if [ -f $T/aar/main/$name.aar ]; then main=true; out=$T/classes; else out=$T/test-classes; fi
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d $out; fi
    if $main && [ -d "$dir/res" ]; then
        # aapt v1 rejects <id name="x"/>
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        res+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    -F $T/videocallprank.ap_ --extra-packages "$extra"
