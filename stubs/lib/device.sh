# Part of the head unit stand-in (stubs/su): shared bash functions, sourced by stubs/su and by the
# Android tool stand-ins in <device>/.stub/bin/ (stubs/lib/tools). Needs ROOT (the device folder).
# Layout of the device folder (all of it is the stand-in's own; nothing outside is touched):
#   data/ system/ vendor/ product/ mnt/ sdcard/ storage/ cache/ proc/mounts sys/block/ dev/block/
#                     the device's paths, as the commands see them
#   su.log            every command su received, one per line ("denied: " first when refused)
#   tools.log         every call of a tool stand-in (pm, cmd, setprop, mount, reboot, date ...)
#   no-root           if present, su refuses (the no-root case)
#   .qualeza-device   marker: this folder is a stand-in device
#   .stub/            the tools' state: props, mounts (device form), pm/, overlays, settings/,
#                     appops, reboots, clock, notification_listeners, logcat.txt, alive-pids

STATE="$ROOT/.stub"

# Creates what is missing of the skeleton; leaves everything that exists alone.
device_init() {
    mkdir -p "$ROOT" && touch "$ROOT/.qualeza-device" || return 1
    mkdir -p "$ROOT"/data/adb/modules "$ROOT"/data/adb/service.d "$ROOT"/data/app \
        "$ROOT"/data/local/tmp "$ROOT"/data/system/package_cache "$ROOT"/data/misc "$ROOT"/data/data \
        "$ROOT"/system/priv-app "$ROOT"/system/app "$ROOT"/system/etc/permissions "$ROOT"/system/bin \
        "$ROOT"/vendor "$ROOT"/product "$ROOT"/mnt "$ROOT"/sdcard "$ROOT"/storage/emulated/0 \
        "$ROOT"/cache "$ROOT"/proc "$ROOT"/sys/block "$ROOT"/dev/block/by-name \
        "$STATE"/pm "$STATE"/settings || return 1
    [ -e "$ROOT/dev/block/dm-0" ] || : > "$ROOT/dev/block/dm-0"
    [ -e "$ROOT/dev/block/dm-1" ] || : > "$ROOT/dev/block/dm-1"
    [ -e "$ROOT/dev/block/mmcblk0p40" ] || : > "$ROOT/dev/block/mmcblk0p40"
    [ -e "$ROOT/dev/block/by-name/system" ] || ln -s ../dm-0 "$ROOT/dev/block/by-name/system"
    [ -e "$ROOT/dev/block/by-name/userdata" ] || ln -s ../mmcblk0p40 "$ROOT/dev/block/by-name/userdata"
    [ -e "$ROOT/sys/block/dm-0" ] || mkdir -p "$ROOT/sys/block/dm-0"
    if [ ! -e "$STATE/mounts" ]; then
        cat > "$STATE/mounts" <<'EOF'
/dev/block/dm-0 /system ext4 ro,seclabel,relatime 0 0
/dev/block/dm-1 /vendor ext4 ro,seclabel,relatime 0 0
/dev/block/mmcblk0p40 /data ext4 rw,seclabel,nosuid,nodev,noatime 0 0
tmpfs /mnt tmpfs rw,seclabel,nosuid,nodev,noexec,relatime,mode=755 0 0
EOF
    fi
    [ -e "$STATE/props" ] || printf '%s\n' "ro.build.version.sdk=28" "ro.build.version.release=9" \
        "ro.product.manufacturer=stand-in" "ro.debuggable=0" > "$STATE/props"
    local t
    for t in sh pm cmd appops setprop getprop svc reboot mount umount logcat date id kill settings dumpsys am; do
        [ -e "$ROOT/system/bin/$t" ] || [ -L "$ROOT/system/bin/$t" ] || ln -s "$ROOT/.stub/bin/$t" "$ROOT/system/bin/$t"
    done
    return 0
}

# proc/mounts in the tree: the device-form table with mount points and block devices inside it.
device_render_mounts() {
    awk -v r="$ROOT" '{ if ($1 ~ /^\/dev\/block\//) $1 = r $1; if ($2 ~ /^\//) $2 = r $2; print }' \
        "$STATE/mounts" > "$ROOT/proc/mounts.new.$$" && mv -f "$ROOT/proc/mounts.new.$$" "$ROOT/proc/mounts"
}

# Device path -> path in the tree (only the device's own top folders; /dev/null etc. stay).
host_path() {
    case "$1" in
        "$ROOT"|"$ROOT"/*) printf '%s' "$1" ;;
        /data|/data/*|/system|/system/*|/system_ext|/system_ext/*|/vendor|/vendor/*|/product|/product/*|\
        /odm|/odm/*|/mnt|/mnt/*|/sdcard|/sdcard/*|/storage|/storage/*|/cache|/cache/*|/metadata|/metadata/*|\
        /apex|/apex/*|/acct|/acct/*|/proc/mounts|/proc/self/mounts|/sys/block|/sys/block/*|/dev/block|/dev/block/*)
            printf '%s' "$ROOT$1" ;;
        *) printf '%s' "$1" ;;
    esac
}

# Path in the tree -> device path.
dev_path() {
    case "$1" in
        "$ROOT") printf '/' ;;
        "$ROOT"/*) printf '%s' "${1#"$ROOT"}" ;;
        *) printf '%s' "$1" ;;
    esac
}

# Appends "<tool> <args>" (device paths) to tools.log.
log_tool() {
    local line="" a
    for a in "$@"; do line+="${line:+ }${a//"$ROOT"/}"; done
    printf '%s\n' "${line//$'\n'/\\n}" >> "$ROOT/tools.log"
}
