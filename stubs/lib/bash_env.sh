# Part of the head unit stand-in (stubs/su): read by every bash the stand-in starts (BASH_ENV).
# bash's built-in `kill` would signal this machine's processes; switch it off so that `kill`
# resolves to the stand-in in <device>/.stub/bin/, which only knows the device's own (recorded) pids.
enable -n kill 2>/dev/null
