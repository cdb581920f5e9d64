#!/bin/sh
# Prints sample `ifconfig -a` output of an AIX host, for the README's example.
printf 'en0: flags=1e080863,480<UP,BROADCAST,NOTRAILERS,RUNNING>\n\tmtu 1500\n'
printf 'en1: flags=1e080863,480<UP,BROADCAST,NOTRAILERS,RUNNING>\n'
printf 'lo0: flags=e08084b<UP,BROADCAST,LOOPBACK,RUNNING>\n'
