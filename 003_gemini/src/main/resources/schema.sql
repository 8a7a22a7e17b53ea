-- Tables of the gemini service (MariaDB / MySQL dialect). Run at every start; each statement is idempotent.

-- area: dictionary, send types, intercept config
CREATE TABLE IF NOT EXISTS GEMINI_SYS_DIC_DICTIONARY (
    id       BIGINT       NOT NULL AUTO_INCREMENT,
    p_code   VARCHAR(64)  NOT NULL,
    code     VARCHAR(64)  NOT NULL,
    title    VARCHAR(255) NOT NULL,
    sort     INT          NOT NULL DEFAULT 0,
    del_flag INT          NOT NULL DEFAULT 1,
    PRIMARY KEY (id),
    UNIQUE KEY uk_dic_p_code_code (p_code, code)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_SEND_TYPE (
    type_id    BIGINT       NOT NULL,
    type_name  VARCHAR(128) NOT NULL,
    group_code VARCHAR(64),
    status     INT          NOT NULL DEFAULT 1,
    sign       INT          NOT NULL DEFAULT 1,
    PRIMARY KEY (type_id)
) DEFAULT CHARSET = utf8mb4;

CREATE TABLE IF NOT EXISTS GEMINI_INTERCEPT_CONFIG (
    id             BIGINT        NOT NULL AUTO_INCREMENT,
    intercept_type INT           NOT NULL,
    ip_address     VARCHAR(1024) NOT NULL,
    send_type      VARCHAR(255),
    status         INT           NOT NULL DEFAULT 1,
    PRIMARY KEY (id)
) DEFAULT CHARSET = utf8mb4;
-- end area: dictionary

-- area: type, variable
-- end area: type, variable

-- area: template
-- end area: template

-- area: task
-- end area: task

-- area: inner message, popup
-- end area: inner message, popup

-- area: send, record
-- end area: send, record

-- area: channels
-- end area: channels
