// Stand-in for rajawali's quality levels.
package rajawali.h;

public enum b { HIGH }
