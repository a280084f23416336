/** Stand-ins for what the apps need from outside and can't be had here (see README.md). */
package stubs;
