#!/bin/sh
# Prints sample `netstat -I <interface> <freq>` output of an AIX host, for the README's example.
echo "    input   ($2)      output           input   (Total)    output"
echo "   packets  errs  packets  errs colls  packets  errs  packets  errs colls"
echo " 1528003     0   1214387     0     0   2956012     0   2390114     0     0"
echo "     412     0       388     0     0       803     0       761     0     0"
