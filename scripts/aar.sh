#!/bin/bash
# Unpacks the AARs that maven-dependency-plugin copied to target/aar into the class folders
# and runs aapt over the app's resources and theirs: R sources and target/resources.ap_.
set -e
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/test-classes $T/generated-sources/r
res=(); pkgs=()
for scope in compile runtime provided test; do
    [ -d $T/aar/$scope ] || continue
    dest=$T/classes; [ $scope = test ] && dest=$T/test-classes
    for aar in $T/aar/$scope/*.aar; do
        x=$T/aar-x/$(basename "$aar" .aar)
        if [ ! -d "$x" ]; then
            mkdir -p "$x" && unzip -qo "$aar" -d "$x"
        fi
        for j in "$x"/classes.jar "$x"/libs/*.jar; do
            [ -f "$j" ] && { unzip -qo "$j" -d $dest -x 'META-INF/*' 2>/dev/null || [ $? = 11 ]; }
        done
        [ $scope = test ] && continue
        if [ -d "$x/res" ] && [ -n "$(ls -A "$x/res")" ]; then res+=(-S "$x/res"); fi
        p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$x/AndroidManifest.xml" | head -1)
        [ -n "$p" ] && pkgs+=("$p")
    done
done
pkgs+=(com.rallefen.chat)
# the app's assets and those that jars carry, as one folder
rm -rf $T/assets && mkdir -p $T/assets
[ -d src/main/assets ] && cp -r src/main/assets/. $T/assets/
for j in $T/asset-jars/*.jar; do
    [ -f "$j" ] && { unzip -qo "$j" 'assets/*' -d $T/asset-x && cp -r $T/asset-x/assets/. $T/assets/; }
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -A $T/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/generated-sources/r \
    --extra-packages "$extra" -F $T/resources.ap_
